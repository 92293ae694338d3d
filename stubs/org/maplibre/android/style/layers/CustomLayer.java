// Stand-in for MapLibre Native (org.maplibre.android.style.layers.CustomLayer): its renderer cannot load on the JVM.
package org.maplibre.android.style.layers;

/** A layer drawn by native code through a host pointer. */
public class CustomLayer extends Layer {
    public CustomLayer(String id, long host) {
        // The host is ignored; MapLibre draws the layer through it.
        super(id, null);
    }

    /** Asks the renderer to draw the layer again; the stand-in has no renderer to ask. */
    public void update() {
    }
}
