/*
 * Lists the offline regions, and RegionLookup picks the one with the given id. That region's
 * metadata is replaced with the Gson JSON of the given map, and RegionMetadataUpdater answers the
 * Flutter call. Both list results and errors go straight to the lookup.
 */
package unnamed;

import com.google.gson.Gson;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/** Finds a region and replaces its metadata with the given map as JSON. */
public final class MetadataUpdater implements OfflineManager.ListOfflineRegionsCallback {
    private final RegionLookup lookup;

    public MetadataUpdater(long id, Map<?, ?> metadata, MethodChannel.Result result) {
        // getBytes() encodes the JSON with the platform default charset.
        lookup = new RegionLookup(id, region -> region.updateMetadata(new Gson().toJson(metadata).getBytes(),
                new RegionMetadataUpdater(region, result)), result, "UpdateMetadataError");
    }

    @Override
    public void onList(OfflineRegion[] regions) {
        lookup.onList(regions);
    }

    @Override
    public void onError(String error) {
        lookup.onError(error);
    }
}
