package es.lorroto.rotary.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import es.lorroto.rotary.ui.R;
import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Sends one feedback entry as query parameters, then stops itself. The response is not read.
 */
public class SendFeedback extends Service{
	
	String  memberid, clubid, secureid, feedback,username, lang;
	Helper helper = Helper.getHelper();
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// A sticky restart after the process was killed brings no intent, so there is nothing to do.
		if(intent == null){
			stopSelf();
			return START_NOT_STICKY;
		}
		
		// getExtras() must be non-null, so the starting intent has to carry these values as
		// extras.
		memberid 	= intent.getExtras().getString(Const.KEY_MEMBERID);
		clubid 		= intent.getExtras().getString(Const.KEY_CLUBID);
		secureid 	= intent.getExtras().getString(Const.KEY_SECUREID);
		feedback 	= intent.getExtras().getString(Const.KEY_FEEDBACK);
		username 	= intent.getExtras().getString(Const.KEY_USERNAME);
		lang 		= getResources().getString(R.string.lang);
		
		new SendFeedbackTask().executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR);
		
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	private class SendFeedbackTask extends AsyncTask<Void, Void, Void>{

		String url;
		@Override
		protected void onPreExecute() {
			
			// Free text must be encoded to stay a single query parameter
			String encodedFeedback = feedback;
			// A null feedback is passed unencoded and string concatenation turns it into the text
			// "null".
			if(feedback != null){
				try {
					encodedFeedback = URLEncoder.encode(feedback, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// The username may hold spaces, ampersands or accents as well.
			String encodedUsername = username;
			if(username != null){
				try {
					encodedUsername = URLEncoder.encode(username, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
			url = 	Const.URL_FEEDBACK + 
					"?lang="		+ lang +
					"&secureid="	+ secureid +
					"&clubid="		+ clubid +
					"&memberid="	+ memberid + 
					"&feedback="	+ encodedFeedback + 
					"&username="	+ encodedUsername + 
					"&devicetypeid="+ helper.getdeviceTypeId(SendFeedback.this);
			super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			
			// The returned stream is not read; only the request itself matters here. Closing it
			// releases the connection.
			InputStream is = helper.getResponseInputStream(url);
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			stopSelf();
		}
		
	}
	
}
