package es.lorroto.rotary.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import es.lorroto.rotary.classes.News;
import es.lorroto.rotary.ui.R;
import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

import java.util.List;

/**
 * Replaces the stored news with a fresh download for the club, unless the download fails, then
 * stops itself. It sends no broadcast.
 */
public class LoadNews extends Service{
	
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
		
    	new LoadNewsTask().executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR );
    	
		return START_STICKY;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	
	private class LoadNewsTask extends AsyncTask<Void, Void, Void> {

		List<News> news;

		String url;
		
		@Override
		protected void onPreExecute() {
			
			String lang = getResources().getString(R.string.lang);
			
			//URL
			url = 	Const.URL_NEWS +
					"?lang="		+ lang +
					"&secureid="	+ secureid +
					"&clubid="		+ clubid + 
					"&devicetypeid="+ helper.getdeviceTypeId(LoadNews.this);
			
			super.onPreExecute();
		}


		@Override
		protected Void doInBackground(Void... params) {
			news	= helper.getNews(url);
			
			// A failed download (null) leaves stored news untouched. Otherwise every run clears all
			// stored news before inserting, so only the latest download is kept.
			if(news != null){
				News.deleteAllNews(LoadNews.this);
				News.insertAllNews(LoadNews.this, news, clubid);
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
