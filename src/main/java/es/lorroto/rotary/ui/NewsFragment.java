/*
 * Lists news or agenda entries for one club and tells the host activity which entry was tapped.
 * onCreate reads the type and club id from the arguments and starts a NewsTaskLoader. The loader
 * fetches the list with News.getNews in the background. On the UI thread it then either creates
 * and installs a NewsAdapter or replaces that adapter's list. Because the instance is retained,
 * the loaded adapter survives recreation of the activity and the load is not repeated.
 */
package es.lorroto.rotary.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import es.lorroto.rotary.classes.News;
import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

import java.util.List;

public class NewsFragment extends ListFragment {

	Helper helper = Helper.getHelper();
	/**
	 * The host activity supplies this in onAttach and must implement NewsFragmentListener.
	 */
	public NewsFragmentListener newsFragmentListener;
	NewsAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		newsFragmentListener = (NewsFragmentListener) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setEmptyText(getString(R.string.no_items));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		String news_type = getArguments().getString(Const.KEY_NEWSTYPE);
		String clubid = getArguments().getString(Const.KEY_CLUBID);
		// Loading starts before any view exists. That is possible because the result is only used
		// in onPostExecute, which installs the adapter.
		loadNews(news_type, clubid);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public void loadNews(String news_type, String clubid) {
		new NewsTaskLoader(news_type, clubid).execute();
	}

	public class NewsAdapter extends BaseAdapter {

		List<News> news;

		public NewsAdapter(List<News> news) {
			this.news = news;
		}

		public void setNews(List<News> news) {
			this.news = news;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return news.size();
		}

		@Override
		public Object getItem(int position) {
			return news.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is the item's _id rather than its position, so the id passed to
			// onListItemClick is the News id.
			return ((News) getItem(position))._id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// New rows are inflated only when no recycled view is offered. Recycled rows are
				// refilled below.
				convertView = View
						.inflate(getActivity(), R.layout.item_news, null);
			}

			News n = (News) getItem(position);

			helper.getTextView(convertView, R.id.tv_title).setText(n.title);

			helper.getTextView(convertView, R.id.tv_subtitle).setText(
					n.getDateFormated());

			return convertView;
		}
	}

	private class NewsTaskLoader extends AsyncTask<Void, Void, Void> {

		List<News> news;
		String news_type, clubid;

		public NewsTaskLoader(String news_type, String clubid) {
			this.news_type = news_type;
			this.clubid = clubid;
		}
		@Override
		protected Void doInBackground(Void... params) {
			// asc is true only for the agenda type. Every other type passes false to News.getNews.
			boolean asc = false;
			if (news_type.equals(Const.TYPE_AGENDA)) {
				asc = true;
			}
			// The result is kept in a field so that onPostExecute, on the UI thread, can reach it.
			news = News.getNews(getActivity(), news_type, clubid, asc);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A null result leaves the list as it was. An adapter is created only on the first
			// non-null result, and later results reuse it through setNews.
			if (news != null) {
				if (adapter == null) {
					adapter = new NewsAdapter(news);
					setListAdapter(adapter);
				} else {
					adapter.setNews(news);
				}
			}
		}

	}
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The News object is taken from the ListView's own adapter at the clicked position.
		News n = (News) l.getAdapter().getItem(position);
		newsFragmentListener.onSelectNews(n);
	}

	public interface NewsFragmentListener {
		public void onSelectNews(News n);
	}
}
