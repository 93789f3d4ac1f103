// Stand-in for com.google.android.gms.maps.model.LatLng of play-services-maps (the maps renderer needs the
// Google Play services app, absent here): a latitude/longitude pair, as LocationFragment and android-maps-utils use it.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
