// Stand-in for MapLibre Native (org.maplibre.android.style.layers.CircleLayer): its renderer cannot load on the JVM.
package org.maplibre.android.style.layers;

/** A layer of circles. */
public class CircleLayer extends Layer {
    public CircleLayer(String id, String sourceId) {
        super(id, sourceId);
    }
}
