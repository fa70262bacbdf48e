/*
 * Shows one club as three swipeable pages (members, info, directors) kept in step with action bar
 * tabs. onCreate takes the club id from the intent and the secure id from preferences, and
 * registers for the member-loaded broadcast. It then loads the club info, from cache or over the
 * network, and starts the LoadClubMembers service. The pager and tabs are built only in prepareUI,
 * once a club is available. The fragments hand themselves back through the listener setters. The
 * activity then pushes search results, directors and member refreshes into them from each task's
 * onPostExecute on the main thread.
 */
package es.lorroto.rotary.ui;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import es.lorroto.rotary.classes.Club;
import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.services.LoadClubMembers;
import es.lorroto.rotary.utils.Const;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class ClubActivity extends BaseActivity implements ActionBar.TabListener, ClubMemberFragment.ClubMemberFragmentListener, ManagementFragment.ManagementFragmentListener, InfoFragment.InfoFragmentListener{
	
	/**
	 * These positions are both pager pages and tab indices; tabs are added in this order, so tab
	 * index equals page index.
	 */
	private static final int TAB_CLUBMEMBERS 	= 0;
	private static final int TAB_INFO 			= 1;
	private static final int TAB_DIRECTORS 		= 2;

	
	/**
	 * secureid falls back to an empty string when preferences hold none.
	 */
	String clubid, secureid;

	
	SectionsPagerAdapter mSectionsPagerAdapter;
	ViewPager mViewPager;
	ActionBar actionBar;
	
	/**
	 * Null until it comes from the cache or LoadClubTask; prepareUI and the info page both need it
	 * set.
	 */
	Club club;
	

	//Updating members UI
	ClubMemberFragment clubmember_fragment;
	/**
	 * The fragments set these through the listener setters, so they can still be null when a
	 * result arrives; every use checks first.
	 */
	ManagementFragment management_fragment;
	InfoFragment info_fragment;
	
	
	/**
	 * Reacts to the broadcast LoadClubMembers sends when it finishes; it reloads the member
	 * fragment and hides the spinner that loadClubMembers() turned on.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action==Const.KEY_MEMBER){
	            if(clubmember_fragment != null){
	            	clubmember_fragment.loadClubMembers(clubid);
	            	setProgressBarIndeterminateVisibility(false);
	            }
            }
            
        }
    };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club);
		
		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
	
		clubid = getIntent().getStringExtra(Const.KEY_CLUBID);

		secureid = sharedPreferences.getString(Const.KEY_SECUREID, "");
		
		// Registered before the service starts below, so its completion broadcast can't arrive
		// unheard; unregistered in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
				new IntentFilter(Const.KEY_MEMBER));
		
		
		// Club info and the member download start together; the member service does not wait for
		// the club info.
		loadClubInfo();
		loadClubMembers();
		
	}
	
	/**
	 * Needs club to be non-null; it is called only from the cache branch of loadClubInfo or after
	 * a successful LoadClubTask.
	 */
	public void prepareUI(){
		
		/**
		 * Set title action bar
		 */
		actionBar.setTitle(club.club);
		
		/**
		 * Create the adapter that will return a fragment for each of the three
		 * primary sections of the app.
		 */
		mSectionsPagerAdapter = new SectionsPagerAdapter(fragmentManager);

		/**
		 * Set up the ViewPager with the sections adapter.
		 */
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		// A swipe selects the matching tab, and onTabSelected moves the pager. Moving the pager to
		// the page it already shows does not fire onPageSelected again, so the loop ends.
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				actionBar.setSelectedNavigationItem(position);
			}
		});

		

		/**
		 * Add Tabs
		 */
		ActionBar.Tab tab_clubmembers = actionBar.newTab().setText(mSectionsPagerAdapter.getPageTitle(TAB_CLUBMEMBERS)).setTabListener(this);
		actionBar.addTab(tab_clubmembers, false);
		ActionBar.Tab tab_info = actionBar.newTab().setText(mSectionsPagerAdapter.getPageTitle(TAB_INFO)).setTabListener(this);
		// This is the only tab added as selected, so its onTabSelected sets the pager to page 1,
		// and the screen opens on the info page.
		actionBar.addTab(tab_info,true);
		ActionBar.Tab tab_directors = actionBar.newTab().setText(mSectionsPagerAdapter.getPageTitle(TAB_DIRECTORS)).setTabListener(this);
		actionBar.addTab(tab_directors, false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
	}
	
    /**
     * The spinner turned on here is turned off by mMessageReceiver when the service broadcasts.
     */
    public void loadClubMembers(){
        setProgressBarIndeterminateVisibility(true);
		Intent membersService = new Intent(this,LoadClubMembers.class);
	                                
		membersService.putExtra(Const.KEY_CLUBID, clubid);
		membersService.putExtra(Const.KEY_SECUREID, secureid);
			
	    //startService
		startService(membersService);
		
    }
	
	
    public void loadClubInfo(){
    	
    	// A cached club skips the network and builds the UI at once.
    	club = helper.getClubCache(clubid);
    	
    	if(club == null)
    		new LoadClubTask().execute();
    	else
    		prepareUI();
    }
    
	/**
	 * Fetches the club when it is not cached. On success it caches the club and builds the UI; on
	 * failure it shows a toast and no tabs are built.
	 */
	private class LoadClubTask extends AsyncTask<Void, Void, Void> {
		String url;
		@Override
		protected void onPreExecute() {
			setProgressBarIndeterminateVisibility(true);
			// Reads the same preference as the secureid field and shadows it inside this method.
			String secureid   = sharedPreferences.getString(Const.KEY_SECUREID, "");
			String lang        = getResources().getString(R.string.lang);
			
			//URL
			url = Const.URL_CLUB+
					"?clubid="+clubid +
					"&lang="+lang +
					"&secureid="+secureid+
					"&devicetypeid="+helper.getdeviceTypeId(ClubActivity.this);
		
			super.onPreExecute();
		}


		@Override
		protected Void doInBackground(Void... params) {
			club = helper.getClubData(url);

			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			setProgressBarIndeterminateVisibility(false);
			if(club != null){
				helper.putClubCache(clubid, club);
				prepareUI();
			}
			else
				Toast.makeText(ClubActivity.this, R.string.connection_fail, Toast.LENGTH_LONG).show();
		}

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		
		return true;
	}
	
	/**
	 * Each check runs on its own, and every item also reaches super. Only sign-out sets RESULT_OK
	 * for the caller; home just finishes.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()==android.R.id.home){
			finish();
		}
		
		if(item.getItemId()==R.id.action_signout){
			setResult(RESULT_OK);
			finish();
		}
		
		if(item.getItemId()==R.id.action_feedback){
			Intent i = new Intent(this, FeedbackActivity.class);
			startActivity(i);
			
		}
		
		if(item.getItemId()==R.id.action_about){
			Intent i = new Intent(this, AboutActivity.class);
			startActivity(i);
			
		}
		return super.onOptionsItemSelected(item);
	}
	

	
	/**
	 * FragmentPagerAdapter keeps the fragments it has made in the FragmentManager and calls
	 * getItem only for a position that has none yet.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// getItem is called to instantiate the fragment for the given page.
			Fragment fragment = null;
			Bundle args;
			switch (position) {
				case TAB_CLUBMEMBERS:
					args = new Bundle();
					fragment = new ClubMemberFragment();
					args.putString(Const.KEY_CLUBID, clubid);
					fragment.setArguments(args);
					break;
				case TAB_INFO:
					args = new Bundle();
					fragment = new InfoFragment();
					// The club is passed as a Parcelable argument; it is set by then because this
					// adapter is created only in prepareUI.
					args.putParcelable(Const.KEY_CLUB, club);
					fragment.setArguments(args);
					break;
				case TAB_DIRECTORS:
					fragment = new ManagementFragment();
					break;
				default:
					invalidateOptionsMenu();
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// Must match the three position constants; getItem and getPageTitle handle exactly
			// those.
			return 3;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			Locale l = Locale.getDefault();
			
			String s = null;
			
			switch (position) {
			case TAB_CLUBMEMBERS:
				s = getString(R.string.tab_clubmembers).toUpperCase(l);
				break;
			case TAB_INFO:
				s = getString(R.string.tab_info).toUpperCase(l);
				break;
			case TAB_DIRECTORS:
				s = getString(R.string.tab_directors).toUpperCase(l);
				break;
			}
			
			return s;
		}
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		mViewPager.setCurrentItem(tab.getPosition());
		 
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

	/**
	 * Runs when ClubMemberFragment searches; results replace the member fragment's list.
	 */
	public void loadMembers(String searchstring) {
		new LoadMemberTask(searchstring).execute();
		
	}
	
	private class LoadMemberTask extends AsyncTask<Void, Void, Void> {

		List<Member> members;
		String url, parameters, searchstring;
		
		/**
		 * URL-encodes the search text once, so onPreExecute can put it straight into the query.
		 */
		public LoadMemberTask(String searchstring){
			try {
				this.searchstring = URLEncoder.encode(searchstring, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			parameters = "";
		}
		
		@Override
		protected void onPreExecute() {
			
			setProgressBarIndeterminateVisibility(true);
			
			String lang = getResources().getString(R.string.lang);
			
			// Encoding has turned spaces into plus signs.
			if(searchstring.replace('+', ' ').trim().equals("")){
				//URL
				url = Const.URL_CLUBMEMBER;
				//Parameters
				parameters = "lang="+ lang + "&secureid=" + secureid + "&clubid=" + clubid + "&devicetypeid=" + helper.getdeviceTypeId(ClubActivity.this);
			}
			else{
				//URL
				url = Const.URL_MEMBER;
				parameters = "lang="+ lang + "&secureid=" + secureid + "&clubid=" + clubid + "&searchstring="+searchstring+"&mode="+Const.SEARCHMODE_CLUB + "&devicetypeid=" + helper.getdeviceTypeId(ClubActivity.this);
			}
			
			super.onPreExecute();
		}


		@Override
		protected Void doInBackground(Void... params) {
			// Both branches reach this line with url and parameters set, joined by "?".
			members	= helper.getMemberData(url+"?"+parameters);
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			setProgressBarIndeterminateVisibility(false);
			// A failed download and a member fragment that is not there yet both end in the same
			// connection toast.
			if(members!= null && clubmember_fragment != null)
				clubmember_fragment.setMembers(members);
			else
				Toast.makeText(ClubActivity.this, R.string.connection_fail, Toast.LENGTH_LONG).show();
		}
		
	}

	@Override
	public void search(String keyword) {
		loadMembers(keyword);
		
		if(clubmember_fragment != null){
			// Hides the soft keyboard through the focused view's window token once the search is
			// sent.
			View v = clubmember_fragment.getView().findFocus();
			if(v!=null){
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}
	}

	@Override
	public void loadManagers() {
		// Called by ManagementFragment through its listener; the result goes to
		// management_fragment.
		new LoadManagersTask().execute();
	}
	
	private class LoadManagersTask extends AsyncTask<Void, Void, Void> {

		List<Member> members;
		String url, parameters;
		
		@Override
		protected void onPreExecute() {
			
			setProgressBarIndeterminateVisibility(true);
			String lang = getResources().getString(R.string.lang);
			
			//URL
			url = Const.URL_DIRECTORS_CLUB;
			
			//Parameters
			parameters = "lang="+ lang + "&secureid=" + secureid + "&clubid=" + clubid + "&devicetypeid=" + helper.getdeviceTypeId(ClubActivity.this);
			super.onPreExecute();
		}


		@Override
		protected Void doInBackground(Void... params) {
			members = helper.getMemberData(url+"?"+parameters);
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			setProgressBarIndeterminateVisibility(false);
			if(members != null && management_fragment != null){
				management_fragment.setMembers(members);
			}
			else
				Toast.makeText(ClubActivity.this, R.string.connection_fail, Toast.LENGTH_LONG).show();
		}
	
	}

	@Override
	public void setManagementFragment(ManagementFragment management_fragment) {
		this.management_fragment=management_fragment;
		
	}

	@Override
	public void setClubMemberFragment(ClubMemberFragment clubmember_fragment) {
		this.clubmember_fragment=clubmember_fragment;
		
	}

	@Override
	public void setInfoFragment(InfoFragment info_fragment) {
		this.info_fragment = info_fragment;
		
	}
	
	
}
