/*
 * Searches members from an action-bar SearchView and lists the results. Submitting a query hides
 * the list and hands the text to the host with Const.SEARCHMODE_ALL. The host then delivers
 * results through setMembers, and the inner adapter reads the outer members field directly.
 * Closing the search empties the list, and tapping a row asks the host to open that member. The
 * last submitted query is put back into the SearchView whenever the menu is rebuilt.
 */
package es.lorroto.rotary.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends ListFragment implements
		SearchView.OnQueryTextListener, SearchView.OnCloseListener {

	SearchView searchView;
	/**
	 * This starts as "" in onCreate and is updated on every submit. Because the instance is
	 * retained, it survives activity recreation.
	 */
	String last_search;
	Helper helper;
	SearchFragmentListener searchFragmentListener;
	MemberAdapter adapter;
	List<Member> members;

	public SearchFragment() {
		helper = Helper.getHelper();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		searchFragmentListener = (SearchFragmentListener) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);

		members = new ArrayList<Member>();
		// MemberAdapter holds no list of its own and reads the fragment's members field. Replacing
		// that field and notifying is therefore enough to change what is shown.
		adapter = new MemberAdapter();
		setListAdapter(adapter);
		setListShown(true);
		setEmptyText(getString(R.string.search_members_empty));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		last_search = "";
		// This registers the fragment with the host, so the host can later call setMembers and
		// getSearchView on it.
		searchFragmentListener.setSearchFragment(this);
		setRetainInstance(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		getActivity().getMenuInflater().inflate(R.menu.search, menu);

		MenuItem searchItem = menu.findItem(R.id.action_search);

		searchView = (SearchView) searchItem.getActionView();
		searchView.setOnQueryTextListener(this);
		searchView.setOnCloseListener(this);
		// The search field opens expanded and focused, ready for typing.
		searchView.setIconified(false);
		searchView.requestFocus();
		searchView.setQueryHint(getString(R.string.query_hint));

		// Passing false restores the text without submitting it again.
		if (last_search != null && !last_search.isEmpty() && searchView != null)
			searchView.setQuery(last_search, false);
	}

	/**
	 * The list must be non-null because getCount calls size() on it. The adapter reads the new
	 * reference directly.
	 */
	public void setMembers(List<Member> members) {
		this.members = members;
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Returning false leaves typing to the SearchView's default handling. A search runs only
		// on submit.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Hiding the list shows the ListFragment progress indicator while the host searches.
		// Returning true marks the submit as handled.
		setListShown(false);
		searchFragmentListener.search(query, Const.SEARCHMODE_ALL);
		last_search = query;
		return true;
	}

	@Override
	public boolean onClose() {
		// The list is cleared in place, so a list object passed in through setMembers is emptied
		// as well. Returning false lets the SearchView do its own default close handling.
		members.clear();
		adapter.notifyDataSetChanged();
		return false;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		Member member = (Member) getListAdapter().getItem(position);
		searchFragmentListener.openMemberDetail(member);
		super.onListItemClick(l, v, position, id);
	}

	private class MemberAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return members.size();
		}

		@Override
		public Object getItem(int position) {
			return members.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is the position, since members carry no id used here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.item_member,
						null);
			}

			Member member = members.get(position);

			TextView tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			tv_title.setText(member.firstname + " " + member.lastname);

			TextView tv_subtitle = (TextView) convertView
					.findViewById(R.id.tv_subtitle);
			tv_subtitle.setText(member.clubname);

			ImageView iv_icon = (ImageView) convertView
					.findViewById(R.id.iv_icon);
			// Image loading for the row icon is delegated to Helper, as in the other member list.
			helper.loadImageView(member.image, iv_icon);

			return convertView;
		}

	}

	public interface SearchFragmentListener {
		public void search(String text, String mode);

		public void setSearchFragment(SearchFragment fragment);

		public void openMemberDetail(Member m);
	}

	/**
	 * The view is null until onCreateOptionsMenu has run.
	 */
	public SearchView getSearchView() {
		return searchView;
	}
}
