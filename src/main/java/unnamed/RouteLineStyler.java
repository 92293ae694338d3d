package unnamed;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyValue;

/**
 * Hides the part of the route already driven. The route source is cut into numbered blocks: the
 * line and its shadow draw the blocks after the cut block, the tail layers draw the cut block from
 * the cut fraction on.
 */
public abstract class RouteLineStyler {
    public static void applyRouteCut(Style style, String lineId, double fraction, int block) {
        // Only blocks after the cut block. The block number is inserted as plain JSON text.
        Expression ahead = Expression.raw("[\">\",[\"get\",\"block\"]," + block + "]");
        Expression current = Expression.raw("[\"==\",[\"get\",\"block\"]," + block + "]");
        // The tail colours are those MapStyleBuilder gives the tail layers; a gradient replaces the colour.
        String[][] layers = {{lineId, null}, {lineId + "-shadow", null}, {lineId + "-tail", "#2379F5"}, {lineId + "-tail-shadow", "#174BA8"}};
        // A null colour marks a full line layer, which shows only the blocks ahead. A colour marks
        // a tail layer, which shows the cut block.
        for (String[] entry : layers) {
            Layer layer = style.getLayer(entry[0]);
            // Layers missing from the style, or not line layers, are skipped.
            if (layer instanceof LineLayer) {
                ((LineLayer) layer).setFilter(entry[1] == null ? ahead : current);
                if (entry[1] != null) {
                    // Transparent before fraction, coloured from it on. With fraction 0.4, the
                    // first 40% of the cut block is hidden. MapLibre draws line-gradient only for
                    // a source with lineMetrics on.
                    layer.setProperties(new PropertyValue<>("line-gradient", Expression.raw(
                            "[\"step\",[\"line-progress\"],\"rgba(0,0,0,0)\"," + fraction + ",\"" + entry[1] + "\"]")));
                }
            }
        }
    }
}
