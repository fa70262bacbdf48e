package es.lorroto.rotary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member-details screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	@Test
	public void showsTheMemberAndDialsAndMails() {
		Member member = new Member();
		member.firstname = "Jean";
		member.lastname = "Dupont";
		member.birthdate = "1962-04-17";
		member.telephone = "021 555 12 34";
		member.mobile = "";
		member.mail = "jean.dupont@example.ch";
		Intent intent = new Intent().putExtra(Const.KEY_MEMBER, member);
		DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();

		assertEquals("Jean", text(activity, R.id.tv_firstname));
		assertEquals("Dupont", text(activity, R.id.tv_lastname));
		assertEquals("17.04.1962", text(activity, R.id.tv_birthdate));

		activity.findViewById(R.id.tv_tel).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0215551234", dial.getDataString());

		activity.findViewById(R.id.tv_mobile).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.tv_email).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("jean.dupont@example.ch", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	static String text(android.app.Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(android.view.View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
