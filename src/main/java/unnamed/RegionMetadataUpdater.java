/*
 * Reports the result of an offline region metadata update to a Flutter method-channel result. On
 * success it sends the region as a JSON map whose metadata entry holds the new bytes parsed as
 * JSON. On failure it sends an error with code UpdateMetadataError.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import io.flutter.plugin.common.MethodChannel;
import org.maplibre.android.offline.OfflineRegion;

public final class RegionMetadataUpdater implements OfflineRegion.OfflineRegionUpdateMetadataCallback {
    public final OfflineRegion region;
    public final MethodChannel.Result callback;

    public RegionMetadataUpdater(OfflineRegion region, MethodChannel.Result callback) {
        this.region = region;
        this.callback = callback;
    }

    @Override
    public final void onError(String error) {
        this.callback.error("UpdateMetadataError", error, null);
    }

    @Override
    public final void onUpdate(byte[] metadata) {
        HashMap regionData = OfflineRegionMaps.toMap(this.region);
        Map<?, ?> metadataMap = null;
        if (metadata != null) {
            // The bytes are decoded with the platform default charset, and Gson returns null for
            // empty input, which then falls to the empty map below.
            metadataMap = (Map<?, ?>)new Gson().fromJson(new String(metadata), HashMap.class);
        }
        // missing or unparsable metadata is reported as an empty map
        if (metadataMap == null) {
            metadataMap = new HashMap();
        }
        // The map returned by OfflineRegionMaps.toMap is modified in place before it is
        // serialised.
        regionData.put("metadata", metadataMap);
        String json = new Gson().toJson(regionData);
        this.callback.success(json);
    }
}
