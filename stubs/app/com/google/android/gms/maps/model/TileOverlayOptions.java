// Stand-in for com.google.android.gms.maps.model.TileOverlayOptions of play-services-maps: names the
// TileProvider of an overlay added with GoogleMap.addTileOverlay.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
