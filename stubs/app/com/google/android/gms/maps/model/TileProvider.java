// Stand-in for com.google.android.gms.maps.model.TileProvider of play-services-maps: the source of overlay
// tiles, implemented by android-maps-utils' HeatmapTileProvider.
package com.google.android.gms.maps.model;

public interface TileProvider {

    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
