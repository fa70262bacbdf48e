// Stand-in for Google Play Services' map fragment (not served, and its map needs the Play Services
// app): a support Fragment whose view shows no map. As with the real one, its GoogleMap stand-in
// belongs to its view: getMap() is null until the view is made, and a new view brings a new map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	public static SupportMapFragment newInstance() {
		return new SupportMapFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		map = new GoogleMap();
		return new View(inflater.getContext());
	}

	public GoogleMap getMap() {
		return map;
	}
}
