/*
 * Shows a club's members in a list that the action-bar search narrows as the user types, and hands
 * row taps and submitted searches to the host activity. The host must implement
 * ClubMemberFragmentListener: onAttach casts it and onCreate registers the fragment with it.
 * Members are fetched off the UI thread by LoadClubMembersTask, whose onPostExecute creates or
 * refreshes the adapter. The adapter keeps the full list and a filtered list; the filter matches
 * on its worker thread and swaps the visible list on the UI thread.
 */
package es.lorroto.rotary.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.utils.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClubMemberFragment extends ListFragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

	/**
	 * Set in onAttach and used by every callback below, so a host that does not implement the
	 * interface fails with a ClassCastException when the fragment attaches.
	 */
	ClubMemberFragmentListener clubMemberFragmentListener;
	/**
	 * Null until setMembers or the load task supplies a list; onQueryTextChange skips filtering
	 * while it is null.
	 */
	MemberAdapter adapter;

	Helper helper = Helper.getHelper();
	SearchView searchView;
	/**
	 * The last submitted query, or "" after the search view closes.
	 */
	String last_search;
	String mode;

	public interface ClubMemberFragmentListener {
		public void setClubMemberFragment(ClubMemberFragment clubMemberFragment);

		public void openMemberDetail(Member member);

		public void search(String last_search);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		clubMemberFragmentListener = (ClubMemberFragmentListener) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onAttach has already run, so the listener is set. Because the instance is retained,
		// onCreate and this registration run once per fragment object, while onAttach runs again
		// for each new activity.
		clubMemberFragmentListener.setClubMemberFragment(this);
		setRetainInstance(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The search item's action view must be a SearchView, or the cast below fails.
		getActivity().getMenuInflater().inflate(R.menu.search, menu);

		searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		searchView.setOnQueryTextListener(this);
		searchView.setOnCloseListener(this);
	}

	/**
	 * Replaces an existing adapter's data, which also drops any filter result. With no adapter
	 * yet, it only creates one; setListAdapter is called only by the load task.
	 */
	public void setMembers(List<Member> members) {

		if (adapter != null) {
			adapter.changeDataSet(members);
		} else {
			adapter = new MemberAdapter(members);
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		if (adapter != null) {
			// Matching runs on the Filter's worker thread and the list changes later, in
			// publishResults on the UI thread.
			adapter.getFilter().filter(newText);
		}
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// The local filter has already been applied while typing; submitting also passes the query
		// to the host.
		clubMemberFragmentListener.search(query);
		last_search = query;
		return true;
	}

	@Override
	public boolean onClose() {
		// Closing sends an empty query to the host. Returning false lets the SearchView go on with
		// its default clear-and-collapse behaviour.
		clubMemberFragmentListener.search("");
		last_search = "";
		return false;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The adapter serves the filtered list, so the position indexes the rows as shown, not the
		// full list.
		Member member = (Member) getListAdapter().getItem(position);

		clubMemberFragmentListener.openMemberDetail(member);
	}

	/**
	 * members is the full set and filtered_members is what getCount, getItem and getView read;
	 * both start as the same list object.
	 */
	private class MemberAdapter extends BaseAdapter implements Filterable {
		List<Member> members;
		List<Member> filtered_members;

		public MemberAdapter(List<Member> members) {
			this.members = members;
			filtered_members = members;
		}

		public void changeDataSet(List<Member> members) {
			this.members = members;
			filtered_members = members;
			// Resets the visible rows to the full list even if the search box still holds text,
			// until the next text change filters again.
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return filtered_members.size();
		}

		@Override
		public Object getItem(int position) {
			return filtered_members.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is only the position, so it changes whenever filtering reorders or removes
			// rows.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.item_member, null);
			}

			Member member = filtered_members.get(position);

			TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			// For example, firstname "Ana" and lastname "Ruiz" show as "Ana Ruiz".
			tv_title.setText(member.firstname + " " + member.lastname);

			TextView tv_subtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
			tv_subtitle.setText(member.classification);

			ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			helper.loadImageView(member.image, iv_icon);
			return convertView;
		}

		Filter filter;

		public Filter getFilter() {

			// Reused, so that its one worker takes the queries in order and drops those not yet run.
			if (filter != null)
				return filter;

			filter = new Filter() {

				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {

					// Runs on the UI thread, so swapping the list and notifying here is ordered
					// with drawing.
					filtered_members = (List<Member>) results.values;
					notifyDataSetChanged();

				}

				@Override
				protected FilterResults performFiltering(CharSequence constraint) {

					FilterResults results = new FilterResults();
					List<Member> FilteredArrList = new ArrayList<Member>();

					// Taken only when filtered_members is null; it then starts as a copy of the
					// full list. Matching below always reads members.
					if (filtered_members == null) {
						filtered_members = new ArrayList<Member>(members); // copy of the original data
					}

					if (constraint == null || constraint.length() == 0) {

						results.count = members.size();
						// An empty or null query hands back the full list object itself, not a
						// copy.
						results.values = members;

					} else {
						// The query and each name are lowercased with the same default locale, so
						// matching ignores case. For example, "rui" matches lastname "Ruiz". First
						// and last name are tested separately, so "ana r" matches nothing for "Ana
						// Ruiz".
						constraint = constraint.toString().toLowerCase(Locale.getDefault());
						for (int i = 0; i < members.size(); i++) {
							Member data = members.get(i);
							if (data.firstname.toLowerCase(Locale.getDefault()).contains(constraint.toString())
									|| data.lastname.toLowerCase(Locale.getDefault()).contains(constraint.toString())) {
								FilteredArrList.add(data);
							}
						}

						results.count = FilteredArrList.size();
						results.values = FilteredArrList;
					}
					return results;
				}
			};

			return filter;
		}
	}

	public void loadClubMembers(String clubid) {
		// Each call starts a new task, and each task's result replaces the current data when it
		// finishes.
		new LoadClubMembersTask(clubid).execute();
	}

	private class LoadClubMembersTask extends AsyncTask<Void, Void, Void> {

		String clubid;
		List<Member> members;

		public LoadClubMembersTask(String clubid) {
			this.clubid = clubid;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Runs on a background thread; only onPostExecute touches the adapter and views.
			members = Member.getClubMembers(getActivity(), clubid);
			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The first load builds the adapter and attaches it to the list; later loads only swap
			// its data.
			if (adapter == null) {
				adapter = new MemberAdapter(members);
				setListAdapter(adapter);
			} else {
				adapter.changeDataSet(members);
			}
		}
	}

}
