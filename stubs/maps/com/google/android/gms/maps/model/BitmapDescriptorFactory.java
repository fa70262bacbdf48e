// Stand-in for Google Play Services' BitmapDescriptorFactory: only the resource icon the app uses.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
