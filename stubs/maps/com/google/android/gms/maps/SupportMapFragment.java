// Stand-in for Google Play Services' map fragment (not served, and its map needs the Play Services
// app): a support Fragment that shows no map and hands out one GoogleMap stand-in.
package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	public static SupportMapFragment newInstance() {
		return new SupportMapFragment();
	}

	public GoogleMap getMap() {
		return map;
	}
}
