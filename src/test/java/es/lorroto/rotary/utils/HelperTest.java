/*
 * Calls Helper's network parsers against the backend. It checks that empty XML fields read as
 * empty text, that clubs without coordinates are skipped when bounds are built, that an image view
 * shows only the image it last asked for, and that an unreachable server gives false or null. Each
 * backend call needs a secureid from Backend.signIn. The image test collects AsyncTask work in a
 * list and runs it by hand, which fixes the order in which loads finish.
 */
package es.lorroto.rotary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLngBounds;

import es.lorroto.rotary.Backend;
import es.lorroto.rotary.classes.Club;
import es.lorroto.rotary.classes.Member;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Helper's parsers and the club bounds that the finder rests on. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {

	Helper helper = Helper.getHelper();

	@Test
	public void emptyFieldsReadAsEmptyTextAndClubsWithoutCoordinatesStayOffTheBounds() throws Exception {
		String secureid = Backend.signIn().getString(Const.KEY_SECUREID, null);

		// Club 2's members come sorted by last name, and Bernard's mail and telephone elements are
		// present but empty; they must read as "" and not as null.
		List<Member> members = helper.getMemberData(Const.URL_CLUBMEMBER + "?clubid=2&secureid=" + secureid);
		Member luc = members.get(0);
		assertEquals("Bernard", luc.lastname);
		assertEquals("", luc.mail);
		assertEquals("", luc.telephone);

		List<Club> clubs = helper.getClubs(Const.URL_LOCATE_CLUB + "?secureid=" + secureid);
		assertEquals("Alpes-Vaudoises", clubs.get(0).clubname);
		assertEquals("", clubs.get(0).lat);
		// Alpes-Vaudoises, with its empty latitude, is skipped, so the bounds span only the clubs
		// with coordinates, from 46.5102 to 46.7128.
		LatLngBounds bounds = helper.getSpanClubs(clubs, null);
		assertEquals(46.5102, bounds.southwest.latitude, 0);
		assertEquals(46.7128, bounds.northeast.latitude, 0);
		try {
			// With no club coordinates and no location there is no point to include, so building
			// the bounds throws IllegalStateException.
			helper.getSpanClubs(Collections.singletonList(clubs.get(0)), null);
			fail("bounds without a point");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aViewShowsOnlyTheImageItWaitsFor() throws Exception {
		String secureid = Backend.signIn().getString(Const.KEY_SECUREID, null);
		String image = Const.URL_BASE + "img/placeholder.png";
		List<Runnable> loads = new ArrayList<Runnable>();
		// AsyncTask background work is queued in loads instead of running, so each load runs only
		// when the test removes and runs it.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		ImageView row = new ImageView(RuntimeEnvironment.getApplication());

		// A recycled row asks for a cached image while its earlier image is still loading.
		helper.loadImageView(image + "?cached", new ImageView(RuntimeEnvironment.getApplication()));
		loads.remove(0).run();
		helper.loadImageView(image + "?earlier", row);
		helper.loadImageView(image + "?cached", row);
		// Runs the queued load for "?earlier". Once idleMainLooper has delivered its result, the
		// row must still show the cached image, because the row now waits for "?cached".
		loads.remove(0).run();
		ShadowLooper.idleMainLooper();
		assertSame(helper.cache.get(image + "?cached"), ((BitmapDrawable) row.getDrawable()).getBitmap());

		// Data that is no image leaves the row empty.
		helper.loadImageView(Const.URL_LOCATE_CLUB + "?secureid=" + secureid, row);
		loads.remove(0).run();
		ShadowLooper.idleMainLooper();
		assertNull(((BitmapDrawable) row.getDrawable()).getBitmap());
	}

	@Test
	public void aServerThatCannotBeReachedGivesNoData() throws Exception {
		int port;
		// Binding to port 0 picks a free port, and closing the socket leaves nothing listening
		// there, so every connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String url = "http://localhost:" + port + "/rotary/v2/";
		SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences(Const.SP_DATA, Context.MODE_PRIVATE);

		assertFalse(helper.login(url + "login_new.php", sp));
		// A failed login stores no secureid, and each getter returns null rather than an empty
		// list.
		assertNull(sp.getString(Const.KEY_SECUREID, null));
		assertNull(helper.getMemberData(url + "getmembersofclub.php"));
		assertNull(helper.getClubs(url + "locateclub.php"));
		assertNull(helper.getClubData(url + "getclub.php"));
		assertNull(helper.getNews(url + "getnews.php"));
	}
}
