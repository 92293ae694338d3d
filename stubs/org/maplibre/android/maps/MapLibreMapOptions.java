// Stand-in for MapLibre Native (org.maplibre.android.maps.MapLibreMapOptions): its renderer cannot load on the JVM.
package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;

/** Options for a new MapView; without a renderer only the initial camera has an effect. */
public class MapLibreMapOptions {
    private CameraPosition camera;

    public MapLibreMapOptions camera(CameraPosition cameraPosition) {
        camera = cameraPosition;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    /**
     * Ignored in this stub, like the three options below; MapLibre applies them to the map it
     * builds.
     */
    public MapLibreMapOptions textureMode(boolean textureMode) {
        return this;
    }

    public MapLibreMapOptions compassEnabled(boolean enabled) {
        return this;
    }

    public MapLibreMapOptions setPrefetchesTiles(boolean enable) {
        return this;
    }

    public MapLibreMapOptions crossSourceCollisions(boolean crossSourceCollisions) {
        return this;
    }
}
