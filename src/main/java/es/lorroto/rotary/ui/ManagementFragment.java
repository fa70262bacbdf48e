/*
 * Shows a list of club members that the host activity supplies, and reports taps on a member back
 * to that host. The host must implement ManagementFragmentListener. In onCreate the fragment
 * registers itself with the host through setManagementFragment, and in onActivityCreated it asks
 * the host to loadManagers. The list appears only when something calls setMembers. The first call
 * installs a MemberAdapter, and later calls swap that adapter's list in place. The instance is
 * retained across configuration changes, so its adapter and listener survive them.
 */
package es.lorroto.rotary.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.utils.Helper;

import java.util.List;

public class ManagementFragment extends ListFragment {

	SearchView searchView;
	Helper helper;
	ManagementFragmentListener managementFragmentListener;
	MemberAdapter adapter;
	ListView lv;

	public ManagementFragment() {
		helper = Helper.getHelper();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that does not implement ManagementFragmentListener fails here with a
		// ClassCastException. The stored reference is used later by onCreate, onActivityCreated
		// and item clicks, which all run after attach.
		managementFragmentListener = (ManagementFragmentListener) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This only asks the host to load the data. Nothing is shown until setMembers is called.
		managementFragmentListener.loadManagers();
		setHasOptionsMenu(true);
		// This shows the list area, or the empty text below, instead of the ListFragment progress
		// indicator.
		setListShown(true);
		setEmptyText(getString(R.string.no_items));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A retained instance keeps its fields when the activity is recreated, and onCreate is not
		// called again for it. So registration with the host happens once per instance.
		setRetainInstance(true);
		managementFragmentListener.setManagementFragment(this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// This runs only because onActivityCreated enabled the options menu with
		// setHasOptionsMenu(true).
		getActivity().getMenuInflater().inflate(R.menu.search, menu);
	}

	/**
	 * The list must be non-null, because getCount calls size() on it. The adapter keeps the
	 * caller's list by reference rather than copying it.
	 */
	public void setMembers(List<Member> members) {
		if (adapter != null) {
			adapter.changeDataSet(members);
		} else {
			adapter = new MemberAdapter(members);
			setListAdapter(adapter);
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// getItemId returns the position, so the item is looked up by position through the
		// installed adapter.
		Member member = (Member) getListAdapter().getItem(position);
		managementFragmentListener.openMemberDetail(member);
	}

	private class MemberAdapter extends BaseAdapter {

		List<Member> members;

		public MemberAdapter(List<Member> members) {
			this.members = members;
		}

		public void changeDataSet(List<Member> members) {
			this.members = members;
			notifyDataSetChanged();
		}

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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A new row is inflated only when the ListView has no recycled view to reuse.
				// Recycled rows are refilled below.
				convertView = View.inflate(getActivity(), R.layout.item_member,
						null);
			}

			Member member = members.get(position);

			TextView tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			// The title joins the two name fields with one space, so a null field appears as the
			// text "null".
			tv_title.setText(member.firstname + " " + member.lastname);

			TextView tv_subtitle = (TextView) convertView
					.findViewById(R.id.tv_subtitle);
			tv_subtitle.setText(member.clubname);

			ImageView iv_icon = (ImageView) convertView
					.findViewById(R.id.iv_icon);
			// Image loading for the row icon is delegated to Helper.
			helper.loadImageView(member.image, iv_icon);

			return convertView;
		}
	}

	public interface ManagementFragmentListener {
		public void loadManagers();

		public void setManagementFragment(ManagementFragment fragment);

		public void openMemberDetail(Member m);
	}
}
