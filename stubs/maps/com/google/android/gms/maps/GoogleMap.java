// Stand-in for Google Play Services' GoogleMap: it draws nothing. It keeps the markers added since
// its last clear, its last camera update and its info-window listener, so that a run can read what
// was put on it and tap a marker's info window.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private CameraUpdate cameraUpdate;
	private OnInfoWindowClickListener infoWindowClickListener;

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/**
	 * Does nothing here, unlike Play Services, which shows the my-location layer and throws
	 * SecurityException without a location permission.
	 */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void clear() {
		markers.clear();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void animateCamera(CameraUpdate update) {
		cameraUpdate = update;
	}

	/** The markers added since the last clear. */
	public List<Marker> getMarkers() {
		return markers;
	}

	/** The last camera update, or null. */
	public CameraUpdate getCameraUpdate() {
		return cameraUpdate;
	}

	/** Taps the marker's info window, as a user would. */
	public void clickInfoWindow(Marker marker) {
		if (infoWindowClickListener != null)
			infoWindowClickListener.onInfoWindowClick(marker);
	}
}
