/*
 * Downloads one club's member list in the background, stores it, tells listeners through a local
 * broadcast with the action Const.KEY_MEMBER, then stops itself. onStartCommand copies the club id
 * and secure id from the starting intent into fields that the task reads later. The task builds
 * the query on the main thread in onPreExecute. It fetches and inserts on a pool thread, then
 * broadcasts and stops in onPostExecute. The broadcast goes out even when the download fails, so
 * receivers only learn that the attempt ended.
 */
package es.lorroto.rotary.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.ui.R;
import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

import java.util.List;

public class LoadClubMembers extends Service{
	
	String clubid, secureid;
	Helper helper = Helper.getHelper();
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// A sticky restart after the process was killed brings no intent, so there is nothing to do.
		if(intent == null){
			stopSelf();
			return START_NOT_STICKY;
		}
		
		clubid	 	= intent.getStringExtra(Const.KEY_CLUBID);
		secureid 	= intent.getStringExtra(Const.KEY_SECUREID);
		
    	// The thread pool executor lets this run alongside other AsyncTasks instead of queuing
    	// behind them on the default serial executor.
    	new LoadClubMembersTask().executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR );
    	
		// If the process is killed, the restart arrives with a null intent, which the check above
		// handles.
		return START_STICKY;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	
	private class LoadClubMembersTask extends AsyncTask<Void, Void, Void> {

		List<Member> members;
		String url, parameters;
		
		@Override
		protected void onPreExecute() {
			
			String lang = getResources().getString(R.string.lang);
			
			//URL
			url = Const.URL_CLUBMEMBER;
			
			//Parameters
			parameters = "lang="+ lang + "&secureid=" + secureid + "&clubid=" + clubid + "&devicetypeid=" + helper.getdeviceTypeId(LoadClubMembers.this);
			super.onPreExecute();
		}


		@Override
		protected Void doInBackground(Void... params) {
			members = helper.getMemberData(url+"?"+parameters);
			
			// Null means the download failed, so nothing is stored, but onPostExecute still
			// broadcasts.
			if(members != null)
				Member.insertAllMembers(LoadClubMembers.this, members, clubid);
		
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// ClubActivity registers for this action and reloads its member fragment when it
			// arrives.
			sendLocalBroadcast(new Intent(Const.KEY_MEMBER));
			stopSelf();
		}
	
	}
	
	private void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
