/*
 * Opens NewsActivity over news that LoadNews has stored, and checks row order and text, the detail
 * view, an empty club, a refused download and recreation. Each test first calls loadNews. It signs
 * in, stores the club id in the preferences that the screen reads, and runs the service. open then
 * builds the screen for a news type and waits for the list adapter, because the list fills
 * asynchronously. rows flattens the laid-out rows into one string for comparison.
 */
package es.lorroto.rotary.ui;

import static es.lorroto.rotary.ui.DetailActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import es.lorroto.rotary.Backend;
import es.lorroto.rotary.services.LoadNews;
import es.lorroto.rotary.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The news and agenda screen, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

	@Test
	public void listsNewsAndAgendaAndShowsDetails() throws Exception {
		loadNews("1");

		NewsActivity news = open(Const.TYPE_NEWS);
		ListView list = ((ListFragment) news.fragment).getListView();
		// News run newest first: 05.12, 20.11, 02.10. Each subtitle is the date, followed by the
		// hour only when one is stored.
		assertEquals("Don à l'hôpital régional 05.12.2026 | Assemblée générale 20.11.2026 19:00 | "
				+ "Visite du gouverneur 02.10.2026 18:30", rows(list));

		// Row 1 opens in this same activity, and the wait lasts until its article view exists.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Backend.until(() -> news.findViewById(R.id.tv_article) != null);
		assertEquals("Assemblée générale", DetailActivityTest.text(news, R.id.tv_title));
		assertEquals("L'assemblée a élu le nouveau comité.", DetailActivityTest.text(news, R.id.tv_article).trim());

		NewsActivity agenda = open(Const.TYPE_AGENDA);
		// Agenda items run from the earliest date forward, the opposite order to the news list.
		assertEquals("Marché de l'Avent 16.12.2026 | Soirée de Noël 18.12.2026 19:30 | "
				+ "Déjeuner statutaire 12.01.2027 12:15", rows(((ListFragment) agenda.fragment).getListView()));
	}

	@Test
	public void aClubWithoutItemsShowsNoItems() throws Exception {
		// Club 3 has no news, so the load stores nothing and the list stays empty.
		loadNews("3");
		NewsActivity news = open(Const.TYPE_NEWS);
		ListFragment fragment = (ListFragment) news.fragment;
		assertEquals(0, fragment.getListAdapter().getCount());
		View empty = fragment.getListView().getEmptyView();
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(news.getString(R.string.no_items), ((android.widget.TextView) empty).getText().toString());
	}

	@Test
	public void aFailedDownloadKeepsTheStoredNews() throws Exception {
		loadNews("1");
		// The backend accepts only secureids it issued at login, so "refused" gets a 403 and
		// nothing is downloaded; the three news stored before must survive this.
		Intent refused = new Intent(RuntimeEnvironment.getApplication(), LoadNews.class)
				.putExtra(Const.KEY_CLUBID, "1").putExtra(Const.KEY_SECUREID, "refused");
		RuntimeEnvironment.getApplication().startService(refused);
		Backend.runStartedServices();
		assertEquals(3, ((ListFragment) open(Const.TYPE_NEWS).fragment).getListAdapter().getCount());
	}

	@Test
	public void aRecreatedScreenKeepsOneList() throws Exception {
		loadNews("1");
		ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class,
				new Intent().putExtra(Const.KEY_NEWSTYPE, Const.TYPE_NEWS)).setup();
		// recreate destroys and rebuilds the activity with its saved state, and a single child in
		// the container shows that the list fragment was not added a second time.
		controller.recreate();
		ViewGroup container = (ViewGroup) controller.get().findViewById(R.id.container);
		assertEquals(1, container.getChildCount());
	}

	/** Runs LoadNews for the club, as MainActivity starts it, and makes it the member's club. */
	static void loadNews(String clubid) throws Exception {
		SharedPreferences sp = Backend.signIn();
		// commit writes synchronously, so the club id is stored before the service or the screen
		// reads it.
		sp.edit().putString(Const.KEY_CLUBID, clubid).commit();
		Intent intent = new Intent().putExtra(Const.KEY_CLUBID, clubid)
				.putExtra(Const.KEY_SECUREID, sp.getString(Const.KEY_SECUREID, null));
		RuntimeEnvironment.getApplication().startService(intent.setClass(RuntimeEnvironment.getApplication(), LoadNews.class));
		Backend.runStartedServices();
	}

	static NewsActivity open(String type) throws Exception {
		Intent intent = new Intent().putExtra(Const.KEY_NEWSTYPE, type);
		NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
		Backend.until(() -> ((ListFragment) activity.fragment).getListAdapter() != null);
		return activity;
	}

	static String rows(ListView list) {
		StringBuilder rows = new StringBuilder();
		// Only laid-out children are read. Each row adds its title, a space and its subtitle, with
		// " | " between rows.
		for (int i = 0; i < list.getChildCount(); i++)
			rows.append(i == 0 ? "" : " | ").append(text(list.getChildAt(i), R.id.tv_title)).append(' ')
					.append(text(list.getChildAt(i), R.id.tv_subtitle));
		return rows.toString();
	}
}
