// Stand-in for MapLibre Native (org.maplibre.android.offline.OfflineRegionDefinition): its renderer and offline database cannot load on the JVM.
package org.maplibre.android.offline;

import org.maplibre.android.geometry.LatLngBounds;

/** What an offline region holds: a style over an area and a range of zoom levels. */
public interface OfflineRegionDefinition {
    LatLngBounds getBounds();

    double getMinZoom();

    double getMaxZoom();

    float getPixelRatio();

    boolean getIncludeIdeographs();

    String getStyleURL();

    String getType();
}
