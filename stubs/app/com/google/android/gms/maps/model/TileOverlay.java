// Stand-in for com.google.android.gms.maps.model.TileOverlay of play-services-maps: an overlay on the map that
// takes its tiles from a TileProvider and keeps them until clearTileCache().
package com.google.android.gms.maps.model;

import java.util.HashMap;
import java.util.Map;

public final class TileOverlay {

    private final TileProvider tileProvider;
    private final Map<String, Tile> cache = new HashMap<>();

    public TileOverlay(TileOverlayOptions options) {
        this.tileProvider = options.getTileProvider();
    }

    public Tile getTile(int x, int y, int zoom) {
        String key = zoom + "/" + x + "/" + y;
        Tile tile = cache.get(key);
        if (tile == null) {
            tile = tileProvider.getTile(x, y, zoom);
            cache.put(key, tile);
        }
        return tile;
    }

    public void clearTileCache() {
        cache.clear();
    }
}
