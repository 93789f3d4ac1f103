// Stand-in for com.google.android.gms.maps.GoogleMap of play-services-maps (the real map needs the Google Play
// services app, absent here): keeps the camera and the tile overlays the app adds; MapView draws the overlays.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final MapView mapView;
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options);
        tileOverlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        mapView.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    List<TileOverlay> getTileOverlays() {
        return tileOverlays;
    }
}
