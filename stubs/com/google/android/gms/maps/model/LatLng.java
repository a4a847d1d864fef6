// Stand-in for Maps' LatLng: a point's coordinates in degrees.
package com.google.android.gms.maps.model;

public class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        // No clamping or wrapping here, unlike Maps' LatLng.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
