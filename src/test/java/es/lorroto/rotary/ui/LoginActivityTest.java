package es.lorroto.rotary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import es.lorroto.rotary.Backend;
import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing in, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void onlyTheRightPasswordSignsIn() throws Exception {
		Backend.start();
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		SharedPreferences sp = login.getSharedPreferences(Const.SP_DATA, Context.MODE_PRIVATE);
		((EditText) login.findViewById(R.id.et_username)).setText(Backend.USERNAME);
		EditText password = (EditText) login.findViewById(R.id.et_pass);

		password.setText("wrong");
		login.findViewById(R.id.btn_login).performClick();
		Backend.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(login.getString(R.string.login_fail), ShadowToast.getTextOfLatestToast());
		assertNull(sp.getString(Const.KEY_SECUREID, null));
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());

		password.setText(Backend.PASSWORD);
		login.findViewById(R.id.btn_login).performClick();
		Backend.until(login::isFinishing);
		Intent main = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("101", sp.getString(Const.KEY_MEMBERID, null));
		assertEquals("1", sp.getString(Const.KEY_CLUBID, null));
		assertEquals(Backend.USERNAME, sp.getString(Const.KEY_USERNAME, null));
		// The backend accepts the stored secure id.
		String secureid = sp.getString(Const.KEY_SECUREID, null);
		assertNotNull(Helper.getHelper().getClubData(Const.URL_CLUB + "?clubid=1&secureid=" + secureid));
	}
}
