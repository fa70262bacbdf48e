package es.lorroto.rotary.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import es.lorroto.rotary.utils.Const;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The app's start: signs the member in, which stores the member, secure and club ids, then opens
 * MainActivity.
 */
public class LoginActivity extends BaseActivity {

	EditText et_username, et_pass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		et_username = (EditText) findViewById(R.id.et_username);
		et_pass = (EditText) findViewById(R.id.et_pass);

		findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// checkConnectivity shows its own message when there is no network.
				if (helper.checkConnectivity(LoginActivity.this))
					new LoginTask(et_username.getText().toString(), et_pass.getText().toString()).execute();
			}
		});
	}

	private class LoginTask extends AsyncTask<Void, Void, Boolean> {

		String url, username, password;

		public LoginTask(String username, String password) {
			this.username = username;
			this.password = password;
		}

		@Override
		protected void onPreExecute() {
			setProgressBarIndeterminateVisibility(true);
			String lang = getResources().getString(R.string.lang);

			try {
				//URL
				url = Const.URL_LOGIN +
						"?lang=" + lang +
						"&username=" + URLEncoder.encode(username, "UTF-8") +
						"&password=" + URLEncoder.encode(password, "UTF-8") +
						"&devicetypeid=" + helper.getdeviceTypeId(LoginActivity.this);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return helper.login(url, sharedPreferences);
		}

		@Override
		protected void onPostExecute(Boolean logged) {
			super.onPostExecute(logged);
			setProgressBarIndeterminateVisibility(false);
			if (logged) {
				// FeedbackActivity sends the username with the feedback.
				helper.putPreferencesValue(Const.KEY_USERNAME, username, sharedPreferences);
				startActivity(new Intent(LoginActivity.this, MainActivity.class));
				finish();
			} else
				Toast.makeText(LoginActivity.this, R.string.login_fail, Toast.LENGTH_LONG).show();
		}
	}
}
