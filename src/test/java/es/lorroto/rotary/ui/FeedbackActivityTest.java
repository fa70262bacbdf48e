package es.lorroto.rotary.ui;

import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import es.lorroto.rotary.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sending feedback, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

	@Test
	public void sendsByMenuAndByKeyboard() throws Exception {
		Backend.signIn();

		FeedbackActivity byMenu = Robolectric.setupActivity(FeedbackActivity.class);
		((EditText) byMenu.findViewById(R.id.et_feedback)).setText("Bravo & merci: 100% réussi?");
		shadowOf(byMenu).clickMenuItem(R.id.action_send);

		FeedbackActivity byKeyboard = Robolectric.setupActivity(FeedbackActivity.class);
		EditText text = (EditText) byKeyboard.findViewById(R.id.et_feedback);
		text.setText("Second mot");
		text.onEditorAction(EditorInfo.IME_ACTION_SEND);

		Backend.runStartedServices();
		Backend.until(() -> output().contains("(jdupont): Bravo & merci: 100% réussi?")
				&& output().contains("from member 101 of club 1 (jdupont): Second mot"));
	}

	static String output() {
		try {
			return Backend.output();
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}
}
