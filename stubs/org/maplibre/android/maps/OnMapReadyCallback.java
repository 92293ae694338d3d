// Stand-in for MapLibre Native (org.maplibre.android.maps.OnMapReadyCallback): its renderer cannot load on the JVM.
package org.maplibre.android.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapLibreMap maplibreMap);
}
