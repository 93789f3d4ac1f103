// Stand-in for com.google.android.gms.maps.MapView of play-services-maps (the real view renders through the
// Google Play services app, absent here): hands out its GoogleMap on the main thread and draws the map's tile
// overlays (no base map) around the camera target.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;

public class MapView extends FrameLayout {

    private static final int TILE_SIZE = 256;

    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        int zoom = (int) camera.zoom;
        int tiles = 1 << zoom;
        // camera target in world pixels (Web Mercator)
        double sinLat = Math.sin(Math.toRadians(camera.target.latitude));
        double cx = (camera.target.longitude + 180) / 360 * TILE_SIZE * tiles;
        double cy = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * TILE_SIZE * tiles;
        double left = cx - getWidth() / 2.0;
        double top = cy - getHeight() / 2.0;
        for (TileOverlay overlay : map.getTileOverlays()) {
            for (int x = (int) Math.floor(left / TILE_SIZE); x * TILE_SIZE < left + getWidth(); x++) {
                for (int y = Math.max(0, (int) Math.floor(top / TILE_SIZE));
                     y < tiles && y * TILE_SIZE < top + getHeight(); y++) {
                    Tile tile = overlay.getTile(((x % tiles) + tiles) % tiles, y, zoom);
                    if (tile.data == null) continue;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
                    if (bitmap != null) {
                        float l = (float) (x * TILE_SIZE - left), t = (float) (y * TILE_SIZE - top);
                        canvas.drawBitmap(bitmap, null, new RectF(l, t, l + TILE_SIZE, t + TILE_SIZE), null);
                    }
                }
            }
        }
    }
}
