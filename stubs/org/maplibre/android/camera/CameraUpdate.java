// Stand-in for MapLibre Native (org.maplibre.android.camera.CameraUpdate): its renderer cannot load on the JVM.
package org.maplibre.android.camera;

import org.maplibre.android.maps.MapLibreMap;

/** A change of camera, resolved against the map's current position. */
public interface CameraUpdate {
    CameraPosition getCameraPosition(MapLibreMap maplibreMap);
}
