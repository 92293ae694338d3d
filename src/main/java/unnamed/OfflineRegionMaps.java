/*
 * Flattens a MapLibre OfflineRegion into nested HashMaps that a Flutter method channel can carry:
 * the region id, a definition map with bounds, style URL, zoom range and ideograph flag, and the
 * metadata bytes parsed as JSON. The single static method builds new maps on each call and keeps
 * no state.
 */
package unnamed;

import com.google.gson.Gson;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionDefinition;

/** A region as the map plugin hands it to Dart: id, definition and metadata. */
public final class OfflineRegionMaps {
    private OfflineRegionMaps() {
    }

    public static HashMap toMap(OfflineRegion region) {
        OfflineRegionDefinition definition = region.getDefinition();
        LatLngBounds bounds = definition.getBounds();
        Map<String, Object> definitionMap = new HashMap<>();
        // Bounds go out as two [lat, lon] pairs, south-west first and then north-east, so they
        // read as [[south, west], [north, east]].
        definitionMap.put("bounds", Arrays.asList(Arrays.asList(bounds.getLatSouth(), bounds.getLonWest()),
                Arrays.asList(bounds.getLatNorth(), bounds.getLonEast())));
        definitionMap.put("mapStyleUrl", definition.getStyleURL());
        definitionMap.put("minZoom", definition.getMinZoom());
        definitionMap.put("maxZoom", definition.getMaxZoom());
        definitionMap.put("includeIdeographs", definition.getIncludeIdeographs());
        HashMap data = new HashMap();
        data.put("id", region.getId());
        data.put("definition", definitionMap);
        byte[] metadata = region.getMetadata();
        // Null metadata becomes an empty map. Otherwise the bytes are decoded with the platform
        // default charset, and Gson parses the text into a HashMap.
        data.put("metadata", metadata != null ? new Gson().fromJson(new String(metadata), HashMap.class) : new HashMap());
        return data;
    }
}
