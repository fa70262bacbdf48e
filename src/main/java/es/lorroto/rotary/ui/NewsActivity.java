/*
 * Hosts the news or agenda list selected by the intent's Const.KEY_NEWSTYPE extra. It sets the
 * action bar title from the club menu title array and adds a NewsFragment tagged NEWS_LIST, unless
 * the fragment manager already holds one. When the fragment reports a selection, a
 * NewsDetailsFragment replaces the list in a back-stack transaction, and Home closes the activity.
 */
package es.lorroto.rotary.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import es.lorroto.rotary.classes.News;
import es.lorroto.rotary.utils.Const;

public class NewsActivity extends BaseActivity implements
		NewsFragment.NewsFragmentListener {

	/**
	 * This tag lets a recreated activity find the fragment it added earlier instead of adding a
	 * second copy.
	 */
	private static final String NEWS_LIST = "news_list";

	Fragment fragment;
	ActionBar actionBar;
	String news_type, clubid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);

		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		news_type = getIntent().getStringExtra(Const.KEY_NEWSTYPE);
		// The club id comes from the shared preferences provided by BaseActivity and defaults to
		// null when none is stored.
		clubid = sharedPreferences.getString(Const.KEY_CLUBID, null);

		// news_type must be present in the intent, or equals() throws here. Only the news and
		// agenda types change the title.
		if (news_type.equals(Const.TYPE_NEWS)) {
			actionBar.setTitle(getResources().getStringArray(
					R.array.club_menu_title)[Const.MENU_NEWS_POSITION]);
		}

		if (news_type.equals(Const.TYPE_AGENDA)) {
			actionBar.setTitle(getResources().getStringArray(
					R.array.club_menu_title)[Const.MENU_AGENDA_POSITION]);
		}
		
		//Creates our fragment and add to activity, unless a recreated activity got it back
		fragment = fragmentManager.findFragmentByTag(NEWS_LIST);

		if (fragment == null) {
			fragment = new NewsFragment();
			// The fragment receives all of the intent's extras, plus the type and the club id that
			// NewsFragment.onCreate reads.
			Bundle extras = getIntent().getExtras();
			extras.putString(Const.KEY_NEWSTYPE, news_type);
			extras.putString(Const.KEY_CLUBID, clubid);
			if (extras != null) {
				fragment.setArguments(extras);
			}

			fragmentManager.beginTransaction().add(R.id.container, fragment, NEWS_LIST)
					.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		if (item.getItemId() == android.R.id.home) {
			// Home closes this activity rather than navigating up to a parent.
			finish();
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	@Override
	public void onSelectNews(News news) {
		Fragment fragmentDetails = new NewsDetailsFragment();
		Bundle args = new Bundle();
		args.putParcelable(Const.KEY_NEWS, news);
		fragmentDetails.setArguments(args);

		// Adding the details and removing the list happen in one transaction on the back stack, so
		// Back reverses both and brings the list back.
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.add(R.id.container, fragmentDetails);
		ft.remove(fragment);
		ft.addToBackStack(null);
		ft.commit();
	}
}
