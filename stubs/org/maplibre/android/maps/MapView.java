// Stand-in for MapLibre Native (org.maplibre.android.maps.MapView): its renderer cannot load on the JVM.
package org.maplibre.android.maps;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The map's view. The native renderer is left out, so the view itself stays blank; the map it holds
 * keeps the style, the camera and the data set on it.
 */
public class MapView extends FrameLayout {
    private MapLibreMap map;

    public MapView(Context context, MapLibreMapOptions options) {
        super(context);
        map = new MapLibreMap(this, options.getCamera());
    }

    /** Hands over the map; here it is ready as soon as the view exists, until onDestroy. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back before returning; MapLibre calls back later, once the map is ready.
        if (map != null) {
            callback.onMapReady(map);
        }
    }

    /** Caps the frame rate of the renderer, which the stand-in does not have. */
    public void setMaximumFps(int maximumFps) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map.onDestroy();
        map = null;
    }
}
