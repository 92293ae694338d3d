package unnamed;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;

/** Where the location layers go: the first one is put on top of the style; the bearing icon may lead. */
public final class LayerSetup {
    public final Style style;
    public final boolean bearingOnTop;

    public LayerSetup(Style style, boolean bearingOnTop) {
        this.style = style;
        this.bearingOnTop = bearingOnTop;
    }

    public void configure(Layer layer) {
        // addLayer places the layer above all layers already in the style.
        style.addLayer(layer);
    }
}
