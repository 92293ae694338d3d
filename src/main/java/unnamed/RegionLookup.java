package unnamed;

import io.flutter.plugin.common.MethodChannel;
import java.util.function.Consumer;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/** Finds the region with an id among the listed ones and hands it on; no such region is an error. */
public final class RegionLookup implements OfflineManager.ListOfflineRegionsCallback {
    public final long id;
    public final Consumer<OfflineRegion> action;
    public final MethodChannel.Result result;
    public final String errorCode;

    public RegionLookup(long id, Consumer<OfflineRegion> action, MethodChannel.Result result, String errorCode) {
        this.id = id;
        this.action = action;
        this.result = result;
        this.errorCode = errorCode;
    }

    /**
     * Searches the listed regions for the first one whose id matches, and passes it to the action,
     * which then has to answer the call. If no region matches, or listing fails, the result gets
     * an error under the code the caller supplied.
     */
    @Override
    public void onList(OfflineRegion[] regions) {
        for (OfflineRegion region : regions) {
            // Ids compare as primitive longs. The early return means the action runs at most once
            // and the not-found error is skipped.
            if (region.getId() == id) {
                action.accept(region);
                return;
            }
        }
        result.error(errorCode, "There's no region with given ID", null);
    }

    @Override
    public void onError(String error) {
        result.error(errorCode, error, null);
    }
}
