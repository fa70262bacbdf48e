/*
 * Drives MainActivity under Robolectric through its three tabs and its options menu, and checks
 * which screens each tap starts. Every test gets a freshly built activity after sign-in. The tabs
 * fill in from network loads, so each test polls with Backend.until before it reads any view.
 * Started activities come off the shadow's queue through getNextStartedActivity, one per call in
 * start order, so each tap is checked before the next one. The finder test seeds a last known
 * location and reads markers and camera bounds back through GoogleMap's getMarkers and
 * getCameraUpdate.
 */
package es.lorroto.rotary.ui;

import static es.lorroto.rotary.ui.ClubActivityTest.names;
import static es.lorroto.rotary.ui.DetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import es.lorroto.rotary.Backend;
import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.utils.Const;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The main screen's tabs, against the replacement backend, after sign-in as the sample member. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Rebuilt before every test, so no activity state carries from one test to the next.
	 */
	MainActivity main;

	@Before
	public void open() throws Exception {
		// Sign-in has to come before setupActivity, because setup runs onCreate and the loads it
		// starts are refused by the backend without a valid secureid.
		Backend.signIn();
		main = Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void clubTabShowsTheClubAndOpensNewsAgendaAndClub() throws Exception {
		// The club page fills in only after its load finishes, so the test waits until the club
		// name is no longer empty.
		Backend.until(() -> main.club_fragment != null && !text(main.club_fragment.getView(), R.id.tv_clubname).isEmpty());
		View club = main.club_fragment.getView();
		assertEquals("Rotary Club Belmont-sur-Lac", text(club, R.id.tv_clubname));
		ImageView logo = (ImageView) club.findViewById(R.id.iv_logo);
		assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());

		ListView menu = (ListView) club.findViewById(R.id.lv_menu);
		// Each click passes the row view together with the menu position constant, and the intent
		// it starts is popped right after, so every start is matched to its own tap.
		menu.performItemClick(menu.getChildAt(0), Const.MENU_NEWS_POSITION, 0);
		// The news intent is kept so the same intent can open NewsActivity at the end.
		Intent news = shadowOf(main).getNextStartedActivity();
		assertEquals(Const.TYPE_NEWS, news.getStringExtra(Const.KEY_NEWSTYPE));
		menu.performItemClick(menu.getChildAt(1), Const.MENU_AGENDA_POSITION, 1);
		assertEquals(Const.TYPE_AGENDA, shadowOf(main).getNextStartedActivity().getStringExtra(Const.KEY_NEWSTYPE));
		menu.performItemClick(menu.getChildAt(2), Const.MENU_CLUB_POSITION, 2);
		Intent clubScreen = shadowOf(main).getNextStartedActivity();
		assertEquals(ClubActivity.class.getName(), clubScreen.getComponent().getClassName());
		// The club screen is opened for the signed-in member's club, id "1".
		assertEquals("1", clubScreen.getStringExtra(Const.KEY_CLUBID));

		// The news that LoadNews, started by the main screen, stored.
		Backend.runStartedServices();
		NewsActivity newsScreen = Robolectric.buildActivity(NewsActivity.class, news).setup().get();
		Backend.until(() -> ((ListFragment) newsScreen.fragment).getListAdapter() != null);
		assertEquals(3, ((ListFragment) newsScreen.fragment).getListAdapter().getCount());
	}

	@Test
	public void searchFindsMembersAcrossClubs() throws Exception {
		// Navigation item 1 is the search tab, and its fragment and SearchView exist only after
		// the tab switch has been handled, hence the wait.
		main.getActionBar().setSelectedNavigationItem(1);
		Backend.until(() -> main.search_fragment != null && main.search_fragment.searchView != null);
		SearchFragment search = main.search_fragment;
		View listContainer = (View) search.getListView().getParent();

		// Submitting with true runs the search, and lower-case text still matches both Martins;
		// the backend sorts results by last name and then first name, so Anne comes before Pierre.
		search.searchView.setQuery("martin", true);
		Backend.until(() -> search.getListAdapter().getCount() == 2);
		assertEquals("[Anne Martin, Pierre Martin]", names(search.getListAdapter()));
		assertEquals("Vallorbe-Jura", ((Member) search.getListAdapter().getItem(0)).clubname);
		assertEquals("Belmont-sur-Lac", ((Member) search.getListAdapter().getItem(1)).clubname);
		assertEquals(View.VISIBLE, listContainer.getVisibility());

		ListView list = search.getListView();
		// Row 0 is Anne Martin, so the detail screen receives her parcelled Member with id 104.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("104", ((Member) detail.getParcelableExtra(Const.KEY_MEMBER)).id);

		search.searchView.setQuery("zzz", true);
		// An empty result still leaves the list container visible, so the empty view inside it can
		// show the no-match text.
		Backend.until(() -> search.getListAdapter().getCount() == 0 && listContainer.getVisibility() == View.VISIBLE);
		TextView empty = (TextView) list.getEmptyView();
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(main.getString(R.string.search_members_empty), empty.getText().toString());
	}

	@Test
	public void finderShowsFiltersAndOpensClubs() throws Exception {
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(46.2044);
		here.setLongitude(6.1432);
		// The fix is seeded before the finder tab opens, so it is already there when the camera is
		// first framed.
		shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
		String[] asked = main.getPackageManager().getPackageInfo(main.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_COARSE_LOCATION));
		main.getActionBar().setSelectedNavigationItem(2);
		Backend.until(() -> main.finder_fragment != null && main.finder_fragment.searchView != null);
		FinderFragment finder = main.finder_fragment;
		// The map comes from the child fragment manager because the map fragment is nested inside
		// the finder fragment.
		GoogleMap map = ((SupportMapFragment) finder.getChildFragmentManager().findFragmentById(R.id.map_fragment)).getMap();
		// The backend returns three clubs but only two get markers; HelperTest shows that the
		// first club, Alpes-Vaudoises, has an empty latitude.
		Backend.until(() -> map.getMarkers().size() == 2);
		LatLngBounds first = map.getCameraUpdate().bounds;
		// The southwest corner equals the seeded location, so the first framing takes in the
		// device position as well as the clubs, whose coordinates give the northeast corner of
		// 46.7128, 6.6712.
		assertEquals(46.2044, first.southwest.latitude, 0);
		assertEquals(6.1432, first.southwest.longitude, 0);
		assertEquals(46.7128, first.northeast.latitude, 0);
		assertEquals(6.6712, first.northeast.longitude, 0);
		assertEquals("Belmont-sur-Lac", map.getMarkers().get(0).getTitle());
		assertEquals("Vallorbe-Jura", map.getMarkers().get(1).getTitle());
		ListView list = (ListView) finder.getView().findViewById(R.id.list);
		assertEquals(3, list.getAdapter().getCount());

		SearchView search = finder.searchView;
		// Typing "VALL" without submitting filters the list and the markers together, ignoring
		// case, down to Vallorbe-Jura alone.
		search.setQuery("VALL", false);
		Backend.until(() -> list.getAdapter().getCount() == 1 && map.getMarkers().size() == 1);
		// Submitting reframes the camera. Its southwest latitude of 46.7128 lies above the seeded
		// 46.2044, so the location is no longer part of the bounds.
		search.setQuery("VALL", true);
		LatLngBounds bounds = map.getCameraUpdate().bounds;
		assertEquals(46.7128, bounds.southwest.latitude, 0);
		assertEquals(6.3790, bounds.northeast.longitude, 0);

		assertEquals(View.GONE, list.getVisibility());
		finder.getView().findViewById(R.id.btn_list).performClick();
		assertEquals(View.VISIBLE, list.getVisibility());
		// populateItems lays out the rows of the list that has just been shown, so getChildAt(0)
		// returns a row that can be clicked.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("2", openedClub());

		// After the filter, both the one remaining row and the one remaining marker are
		// Vallorbe-Jura, club id "2".
		Marker marker = map.getMarkers().get(0);
		map.clickInfoWindow(marker);
		assertEquals("2", openedClub());

		// Leaving the tab and coming back makes the map anew, with the clubs on it and their info
		// windows working.
		search.setQuery("", false);
		// The query is cleared first, so both clubs are expected back on the new map.
		main.getActionBar().setSelectedNavigationItem(0);
		// A null view means the finder's view was destroyed, so the map fetched after returning is
		// a new one.
		Backend.until(() -> finder.getView() == null);
		main.getActionBar().setSelectedNavigationItem(2);
		Backend.until(() -> finder.getView() != null);
		GoogleMap turned = ((SupportMapFragment) finder.getChildFragmentManager().findFragmentById(R.id.map_fragment)).getMap();
		assertEquals(2, turned.getMarkers().size());
		// Marker 1 is again Vallorbe-Jura, and opening its info window still starts club "2",
		// which shows the new map got the listener too.
		turned.clickInfoWindow(turned.getMarkers().get(1));
		assertEquals("2", openedClub());
	}

	/**
	 * Pops the next started intent, checks that it targets ClubActivity and returns its club id.
	 * Each call consumes one start.
	 */
	String openedClub() {
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ClubActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra(Const.KEY_CLUBID);
	}

	@Test
	public void menuOpensFeedbackAndAboutAndSignsOut() {
		shadowOf(main).clickMenuItem(R.id.action_feedback);
		assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		shadowOf(main).clickMenuItem(R.id.action_about);
		assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		shadowOf(main).clickMenuItem(R.id.action_signout);
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Signing out starts LoginActivity and also finishes the main screen.
		assertTrue(main.isFinishing());
	}

	@Test
	public void signOutFromTheClubScreenReturnsToLogin() throws Exception {
		// The club entry starts ClubActivity for a result, which is read back as an
		// IntentForResult carrying the intent to build the club screen from.
		main.onSelectClubListItem(Const.MENU_CLUB_POSITION);
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		ClubActivity club = Robolectric.buildActivity(ClubActivity.class, request.intent).setup().get();
		shadowOf(club).clickMenuItem(R.id.action_signout);

		// The club screen's result is handed back to main, which then starts LoginActivity and
		// finishes, just as after its own sign-out.
		shadowOf(main).receiveResult(request.intent, shadowOf(club).getResultCode(), null);
		assertEquals(Activity.RESULT_OK, shadowOf(club).getResultCode());
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}
}
