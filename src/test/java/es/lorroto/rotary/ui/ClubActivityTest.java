package es.lorroto.rotary.ui;

import static es.lorroto.rotary.ui.DetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import es.lorroto.rotary.Backend;
import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.services.LoadClubMembers;
import es.lorroto.rotary.services.LoadNews;
import es.lorroto.rotary.services.SendFeedback;
import es.lorroto.rotary.utils.Const;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The club screen, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class ClubActivityTest {

	ClubActivity activity;

	@Before
	public void open() throws Exception {
		Backend.signIn();
		Intent intent = new Intent().putExtra(Const.KEY_CLUBID, "1");
		activity = Robolectric.buildActivity(ClubActivity.class, intent).setup().get();
		Backend.until(() -> activity.info_fragment != null && activity.info_fragment.getView() != null);
		Backend.runStartedServices();
		Backend.until(() -> activity.clubmember_fragment.getListAdapter() != null);
	}

	@Test
	public void showsInfoMembersAndDirectors() throws Exception {
		View info = activity.info_fragment.getView();
		assertEquals("Rotary Club Belmont-sur-Lac", text(info, R.id.tv_clubname));
		assertEquals("Quai du Port 3, Case postale 12, 1092, Belmont", text(info, R.id.tv_address));
		assertEquals("Bienvenue au Rotary Club Belmont-sur-Lac", text(info, R.id.tv_home_titre_fr));

		assertEquals("[Jean Dupont, Marie Favre, Pierre Martin]", names(activity.clubmember_fragment.getListAdapter()));
		Backend.until(() -> activity.management_fragment.getListAdapter() != null);
		assertEquals("[Jean Dupont, Marie Favre]", names(activity.management_fragment.getListAdapter()));
		TextView noDirectors = (TextView) activity.management_fragment.getListView().getEmptyView();
		assertEquals(activity.getString(R.string.no_items), noDirectors.getText().toString());

		ListView list = activity.clubmember_fragment.getListView();
		list.performItemClick(list, 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("102", ((Member) detail.getParcelableExtra(Const.KEY_MEMBER)).id);
	}

	@Test
	public void searchesTheClubsMembers() throws Exception {
		activity.getActionBar().setSelectedNavigationItem(0);
		Backend.until(() -> activity.clubmember_fragment.searchView != null);
		SearchView search = activity.clubmember_fragment.searchView;
		ListAdapter members = activity.clubmember_fragment.getListAdapter();

		search.setQuery("FAV", false);
		Backend.until(() -> members.getCount() == 1);
		assertEquals("[Marie Favre]", names(members));

		// The server answers Pierre Martin only: Anne Martin belongs to another club.
		search.setQuery("martin", true);
		Backend.until(() -> names(members).equals("[Pierre Martin]"));

		activity.clubmember_fragment.onClose();
		Backend.until(() -> members.getCount() == 3);
	}

	@Test
	public void signOutEndsWithResultOk() {
		shadowOf(activity).clickMenuItem(R.id.action_signout);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void servicesRestartedWithoutAnIntentStopThemselves() {
		for (Class<? extends Service> type : Arrays.asList(LoadClubMembers.class, LoadNews.class, SendFeedback.class)) {
			Service service = Robolectric.buildService(type).create().get();
			service.onStartCommand(null, 0, 2);
			assertTrue(shadowOf(service).isStoppedBySelf());
		}
	}

	static String names(ListAdapter adapter) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			Member m = (Member) adapter.getItem(i);
			names.append(i == 0 ? "" : ", ").append(m.firstname).append(' ').append(m.lastname);
		}
		return "[" + names + "]";
	}
}
