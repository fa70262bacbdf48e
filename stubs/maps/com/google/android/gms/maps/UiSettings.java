// Stand-in for Google Play Services' map UiSettings: the map draws nothing, so no setting has an effect.
package com.google.android.gms.maps;

public class UiSettings {

	public void setAllGesturesEnabled(boolean enabled) {
	}

	public void setZoomControlsEnabled(boolean enabled) {
	}

	public void setTiltGesturesEnabled(boolean enabled) {
	}

	public void setRotateGesturesEnabled(boolean enabled) {
	}
}
