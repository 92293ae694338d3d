/*
 * Creates symbol layers bound to the fixed source id "mapbox-location-source", set up so their
 * icons are always drawn and lie along the map.
 */
package unnamed;

import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;

/** Makes the location component's layers, all drawn from the location source. */
public final class LocationLayers {
    public static SymbolLayer symbolLayer(String layerId) {
        SymbolLayer layer = new SymbolLayer(layerId, "mapbox-location-source");
        // allow-overlap draws the icon even where it collides, and ignore-placement lets other
        // symbols still be placed over it. Map alignment makes the icon rotate and tilt with the
        // map.
        layer.setProperties(new PropertyValue<>("icon-allow-overlap", true), new PropertyValue<>("icon-ignore-placement", true),
                new PropertyValue<>("icon-rotation-alignment", "map"), new PropertyValue<>("icon-pitch-alignment", "map"));
        return layer;
    }
}
