/*
 * Adapts the offline manager's region-list callback to a RegionLookup built for one region id. For
 * the region it handles, it requests the status with a StatusCallback tied to the same result.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/** Finds a region that is not downloading and answers with its status. */
public final class StatusLookup implements OfflineManager.ListOfflineRegionsCallback {
    private final RegionLookup lookup;

    public StatusLookup(long id, MethodChannel.Result result) {
        // Both the lookup and the status callback use the error code GetRegionStatusError, so a
        // failure in either step reaches the caller under one code.
        lookup = new RegionLookup(id, region -> region.getStatus(new StatusCallback(result)), result, "GetRegionStatusError");
    }

    @Override
    public void onList(OfflineRegion[] regions) {
        // Both callbacks forward unchanged to the lookup.
        lookup.onList(regions);
    }

    @Override
    public void onError(String error) {
        lookup.onError(error);
    }
}
