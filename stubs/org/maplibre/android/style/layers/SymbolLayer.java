// Stand-in for MapLibre Native (org.maplibre.android.style.layers.SymbolLayer): its renderer cannot load on the JVM.
package org.maplibre.android.style.layers;

/** A layer of icons and labels. */
public class SymbolLayer extends Layer {
    public SymbolLayer(String id, String sourceId) {
        super(id, sourceId);
    }
}
