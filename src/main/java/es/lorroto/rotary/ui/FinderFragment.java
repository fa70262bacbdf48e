/*
 * Shows clubs both as markers on a Google map and in a list that toggles over the map, and the
 * action-bar search narrows both views at once. The host supplies clubs through setClubs.
 * clubAdapter holds the full and filtered lists, and its publishResults redraws the markers from
 * the filtered list. The map is fetched and configured in onResume once per map view and cleared
 * to null in onDestroyView. Taps on a marker's info window are traced back to a Club by comparing
 * marker positions.
 */
package es.lorroto.rotary.ui;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import es.lorroto.rotary.classes.Club;
import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FinderFragment extends Fragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

	private View view;
	/**
	 * Null until onResume and set back to null in onDestroyView; showClubs draws nothing while it
	 * is null.
	 */
	private GoogleMap map;
	private SupportMapFragment mMapFragment;

	private ToggleButton btn_map;
	private ToggleButton btn_list;

	private ListView list;
	/**
	 * Full list from setClubs, null until then; the info-window listener searches it.
	 */
	private List<Club> clubs;
	private ClubAdapter clubAdapter;
	
	SearchView searchView;
	
	/**
	 * The last submitted query.
	 */
	String last_search;

	Helper helper = Helper.getHelper();
	FinderFragmentListener finderFragmentListener;

	MenuAdapter adapter;

	public interface FinderFragmentListener {
		public void setFinderFragment(FinderFragment fragment);

		public void openClubDetail(Club club);

		public void findClubLocation(List<Club> clubs);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		finderFragmentListener = (FinderFragmentListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);

		// MenuAdapter reads resources in its constructor, which needs the fragment attached, as it
		// is by onCreate.
		adapter = new MenuAdapter();

		setHasOptionsMenu(true);
		
		// The adapter starts with an empty list so filtering and drawing work before setClubs. The
		// clubs field stays null until setClubs.
		clubAdapter = new ClubAdapter(new ArrayList<Club>());
		
		// Comes after clubAdapter is built, so a host that calls setClubs from this callback finds
		// the adapter ready.
		finderFragmentListener.setFinderFragment(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_finder, container, false);

		FragmentManager fm = getChildFragmentManager();
		// The map is a child fragment; after recreation it may already be in the child manager, so
		// a new one is made only when none is found.
		mMapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_fragment);

		if (mMapFragment == null) {
			mMapFragment = SupportMapFragment.newInstance();
			fm.beginTransaction().replace(R.id.map_fragment, mMapFragment).commit();
		}

		list = (ListView) view.findViewById(R.id.list);
		// The same clubAdapter, created in onCreate, is reused by every new view, so its data and
		// filter carry over.
		list.setAdapter(clubAdapter);
		list.setOnItemClickListener(new ClubItemClickListener());
		
		btn_map = (ToggleButton) view.findViewById(R.id.btn_map);
		// The two buttons act as a pair. Clicking an already-checked button unchecks it, and the
		// else branch checks it again, so one button always stays checked.
		btn_map.setChecked(true);
		btn_map.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (btn_map.isChecked()) {
					// Hides the list to reveal the map only when the list is showing, and unchecks
					// the list button to match.
					if (list.getVisibility() == View.VISIBLE) {
						btn_list.setChecked(false);
						list.setVisibility(View.GONE);
					}
				} else {
					btn_map.setChecked(true);
				}

			}
		});

		btn_list = (ToggleButton) view.findViewById(R.id.btn_list);
		btn_list.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (btn_list.isChecked()) {
					// Shows the list over the map only when it is hidden, and unchecks the map
					// button.
					if (list.getVisibility() == View.GONE) {
						btn_map.setChecked(false);
						list.setVisibility(View.VISIBLE);
						}

				} else {
					btn_list.setChecked(true);
				}

			}
		});

		view.setTag("finder");
		list.setTag("list");
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// detach the retained view so it can be re-added on the next onCreateView
		if (view != null) {
			// removeAllViews clears every child of that parent, not only this view.
			ViewGroup parentViewGroup = (ViewGroup) view.getParent();
			if (parentViewGroup != null) {
				parentViewGroup.removeAllViews();
			}
		}
		// The map goes with the map fragment's view, which is made anew with this one.
		map = null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The map is fetched and configured once for each view of the map fragment, and shows the
		// clubs that are already loaded.
		if (map == null) {
			map = mMapFragment.getMap();
			initMap();

			map.setOnInfoWindowClickListener(new ClubInfoWindowClickListener());

			// Draws from the filtered list so the markers match the current search; it runs only
			// once setClubs has stored a full list.
			if (clubs != null)
				showClubs(clubAdapter.filteredClubs);
		}

	}

	private void initMap() {
		UiSettings settings = map.getUiSettings();
		settings.setAllGesturesEnabled(true);
		// Adds the device-location layer. Zoom buttons are hidden below, while gestures, including
		// tilt and rotate, stay enabled.
		map.setMyLocationEnabled(true);
		settings.setZoomControlsEnabled(false);
		settings.setTiltGesturesEnabled(true);
		settings.setRotateGesturesEnabled(true);
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		getActivity().getMenuInflater().inflate(R.menu.finder, menu);
		searchView = (SearchView) menu.findItem(R.id.action_finder).getActionView();
		searchView.setOnQueryTextListener(this);
		searchView.setOnCloseListener(this);
	}
	
	@Override
	public boolean onQueryTextChange(String newText) {
		// clubAdapter exists from onCreate on, so no null check is needed. The results also redraw
		// the markers through showClubs.
		clubAdapter.getFilter().filter(newText);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// The host gets the currently matching clubs, not the submitted text.
		finderFragmentListener.findClubLocation(clubAdapter.filteredClubs);
		last_search = query;
		return true;
	}

	@Override
	public boolean onClose() {
		// false keeps the SearchView's default clear-and-collapse behaviour.
		return false;
	}

	private class MenuAdapter extends BaseAdapter {

		String[] titles;
		/**
		 * getView reads icons[position] for every title position, so the titles array needs no
		 * more than these three entries.
		 */
		int[] icons = { R.drawable.ic_news, R.drawable.ic_agenda, R.drawable.ic_club };

		public MenuAdapter() {
			titles = getResources().getStringArray(R.array.club_menu_title);
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Object getItem(int position) {
			return titles[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.item_menu, null);
			}

			TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			tv_title.setText(titles[position]);

			ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			iv_icon.setImageResource(icons[position]);

			return convertView;
		}
	}

	/**
	 * Stores the full list, resets the adapter to it (dropping any filter), redraws all markers,
	 * and moves the camera only if the map is ready.
	 */
	public void setClubs(List<Club> clubs, Location location) {
		this.clubs = clubs;
		
		if (clubAdapter != null) {
			clubAdapter.changeDataSet(clubs);
		}
		
		// Markers here come from the full list, not a filtered one.
		showClubs(clubs);

		if (map != null) {
			animateCamera(clubs, location);
		}
	}

	public void animateCamera(List<Club> clubs, Location location) {
		// Helper computes the bounds from the clubs and the location; Const.MAP_PADDING is the
		// pixel margin around them.
		LatLngBounds bounds = helper.getSpanClubs(clubs,location);
		
		map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, Const.MAP_PADDING));
	}

	private class ClubInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

		@Override
		public void onInfoWindowClick(Marker marker) {
			LatLng marker_pos = marker.getPosition();

			// the club is identified by the position of its marker; the first match is opened
			for (Club club : clubs) {
				if (club.marker != null) {
					LatLng club_pos = club.marker.getPosition();

					// Exact double comparison works because both positions come from markers
					// placed by showClubs.
					if (club_pos.latitude == marker_pos.latitude && club_pos.longitude == marker_pos.longitude) {
						finderFragmentListener.openClubDetail(club);
						return;
					}
				}
			}
		}
	}

	/**
	 * map.clear() removes every marker, then one marker is added per club whose lat and lng are
	 * both non-empty. For example, lat "46.52" and lng "6.63" give LatLng(46.52, 6.63); a value
	 * that does not parse makes parseDouble throw NumberFormatException.
	 */
	public void showClubs(List<Club> clubs) {
		if (map != null) {
			map.clear();
			for (Club club : clubs) {

				if (!club.lat.isEmpty() && !club.lng.isEmpty()) {
					LatLng ll = new LatLng(Double.parseDouble(club.lat), Double.parseDouble(club.lng));

					// The marker is kept on the club so info-window clicks can map back to it.
					club.marker = map.addMarker(new MarkerOptions().position(ll).title(club.clubname).snippet(club.localite).icon(BitmapDescriptorFactory
							.fromResource(R.drawable.ic_launcher)));

				}
			}
		}
	}

	/**
	 * clubs is the full set and filteredClubs is what the list reads; both start as the same list
	 * object.
	 */
	private class ClubAdapter extends BaseAdapter implements Filterable {
		
		List<Club> clubs;
		List<Club> filteredClubs;

		public ClubAdapter(List<Club> clubs) {
			this.clubs = clubs;
			filteredClubs = clubs;
		}
		
		public void changeDataSet(List<Club> clubs) {
			this.clubs = clubs;
			filteredClubs = clubs;
			// Resets the visible rows to the full list, dropping any active filter.
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return filteredClubs.size();
		}

		@Override
		public Object getItem(int position) {
			return filteredClubs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.item_news, null);
			}

			Club club = filteredClubs.get(position);

			TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			tv_title.setText(club.clubname);

			TextView tv_subtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
			tv_subtitle.setText(club.localite);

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
					
					filteredClubs = (List<Club>) results.values;
					notifyDataSetChanged();
					// Redraws the map with only the matching clubs, so the markers follow the
					// search.
					showClubs(filteredClubs);
				}
				
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {

					FilterResults results = new FilterResults();
					List<Club> FilteredArrList = new ArrayList<Club>();
					
					if (filteredClubs == null) {
						filteredClubs = new ArrayList<Club>(clubs); // copy of the original data
					}

					if (constraint == null || constraint.length() == 0) {

						results.count = clubs.size();
						// An empty or null query hands back the full list object itself.
						results.values = clubs;

					} else {
						// Case-insensitive substring match on club name or locality. For example,
						// "laus" matches a localite of "Lausanne".
						constraint = constraint.toString().toLowerCase(Locale.getDefault());
						for (int i = 0; i < clubs.size(); i++) {
							Club data = clubs.get(i);
							if (data.clubname.toLowerCase(Locale.getDefault()).contains(constraint.toString())
									|| data.localite.toLowerCase(Locale.getDefault()).contains(constraint.toString())) {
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

	private class ClubItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

			// Reads through the list's adapter, which serves the filtered clubs, so the position
			// matches the row tapped.
			Club club = (Club) list.getAdapter().getItem(position);
			finderFragmentListener.openClubDetail(club);
		}
	}

}
