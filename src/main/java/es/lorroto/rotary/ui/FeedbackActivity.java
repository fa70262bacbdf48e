/*
 * Collects feedback text and sends it either from the keyboard's send action or from the
 * action-bar send item. sendFeedback reads the stored member id, club id, secure id and username
 * from sharedPreferences and bundles them with the text. It then starts the SendFeedback service
 * with that bundle and closes the activity.
 */
package es.lorroto.rotary.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import es.lorroto.rotary.services.SendFeedback;
import es.lorroto.rotary.utils.Const;

public class FeedbackActivity extends BaseActivity {

	EditText et_feedback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		ActionBar actionBar = getActionBar();
		// The up arrow is handled in onOptionsItemSelected as android.R.id.home.
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.action_feedback);

		et_feedback = (EditText) findViewById(R.id.et_feedback);
		et_feedback.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Only the IME send action is consumed; any other action returns false, so its
				// default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					sendFeedback();
					handled = true;
				}
				return handled;
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.feedback, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// After finish() there is no return, so execution falls through; home is not
			// action_send, so it ends in the super call.
			finish();
		}

		if (item.getItemId() == R.id.action_send) {
			sendFeedback();

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	protected void sendFeedback() {
		// Keys missing from preferences come back as null and are put into the extras as null.
		String memberid = sharedPreferences.getString(Const.KEY_MEMBERID, null);
		String clubid = sharedPreferences.getString(Const.KEY_CLUBID, null);
		String secureid = sharedPreferences.getString(Const.KEY_SECUREID, null);
		String feedback = et_feedback.getText().toString();
		String username = sharedPreferences.getString(Const.KEY_USERNAME, null);

		Bundle extras = new Bundle();
		extras.putString(Const.KEY_MEMBERID, memberid);
		extras.putString(Const.KEY_CLUBID, clubid);
		extras.putString(Const.KEY_SECUREID, secureid);
		extras.putString(Const.KEY_FEEDBACK, feedback);
		extras.putString(Const.KEY_USERNAME, username);

		Intent intent = new Intent(FeedbackActivity.this, SendFeedback.class);
		intent.putExtras(extras);
		startService(intent);

		// The activity closes right after starting the service, so the sending runs apart from
		// this screen's lifetime.
		finish();
	}
}
