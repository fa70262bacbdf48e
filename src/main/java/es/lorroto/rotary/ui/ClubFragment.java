/*
 * Shows a club's name and logo above a three-row menu and forwards each row click, by position, to
 * the host activity. The host must implement ClubFragmentListener, or the cast in onAttach throws
 * a ClassCastException. In onCreate the fragment registers itself with the host, so the host can
 * call setInfo later. setInfo uses views made in onCreateView and must not be called before it.
 * The instance is retained across configuration changes, so onCreate and the adapter setup run
 * once per fragment.
 */
package es.lorroto.rotary.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import es.lorroto.rotary.classes.Club;
import es.lorroto.rotary.utils.Helper;

public class ClubFragment extends Fragment {
	
	Helper helper = Helper.getHelper();
	
	TextView tv_clubname;
	ImageView iv_logo;
	ListView lv;
	
	ClubFragmentListener clubFragmentListener;
	MenuAdapter adapter;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		clubFragmentListener = (ClubFragmentListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setRetainInstance(true);
		
		// Runs after onAttach, so the listener is already set here.
		clubFragmentListener.setClubFragment(this);
		
		adapter = new  MenuAdapter();
		
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
        View v = inflater.inflate(R.layout.fragment_club, container, false);
        
        tv_clubname = (TextView) v.findViewById(R.id.tv_clubname);
        iv_logo = (ImageView) v.findViewById(R.id.iv_logo);
        
        lv = (ListView) v.findViewById(R.id.lv_menu);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				clubFragmentListener.onSelectClubListItem(position);
			}
		});
		
        return v;
    }

	public interface ClubFragmentListener {
		public void onSelectClubListItem(int position);
		public void setClubFragment(ClubFragment clubFragment);
	}
	
	/**
	 * Needs onCreateView to have run first, since it writes to tv_clubname and iv_logo.
	 */
	public void setInfo(Club club){
		tv_clubname.setText(club.club);
		// A null or empty image URL falls back to the bundled logo.
		if(club.url_image!=null&&!club.url_image.equals(""))
			helper.loadImageView(club.url_image, iv_logo);
		else
			iv_logo.setImageResource(R.drawable.logo);
	}
	
	private class MenuAdapter extends BaseAdapter {
		
		/**
		 * Built in onCreate while attached, so getResources works here. The titles array sets the
		 * row count and must have no more entries than icons, or getView indexes past the end.
		 */
		String [] titles = getResources().getStringArray(R.array.club_menu_title);
		int [] icons = { 	R.drawable.ic_news, 
				 			R.drawable.ic_agenda,
				 			R.drawable.ic_club};

		public MenuAdapter() {}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Object getItem(int position) {
			return titles[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Recycled rows are reused, and only their text and icon are reset.
			if(convertView == null)
				convertView = View.inflate(getActivity(), R.layout.item_menu, null);
			
			TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			tv_title.setText(titles[position]);
			
			ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			iv_icon.setImageResource(icons[position]);
			
			return convertView;
		}
	}
	
}
