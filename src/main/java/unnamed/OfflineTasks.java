package unnamed;

import android.content.Context;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/** The map plugin's offline downloads in progress, by region id, and region deletion. */
public final class OfflineTasks {
    public static final Map<Long, DownloadTask> running = new ConcurrentHashMap<>();

    private OfflineTasks() {
    }

    /** Stops the region's download if one runs, then deletes the region from the offline database. */
    public static void deleteRegion(MethodChannel.Result result, Context context, long id) {
        OfflineManager.getInstance(context).listOfflineRegions(new RegionLookup(id, region -> {
            // The task leaves the map before deletion, and cancelled is set before its region goes
            // inactive.
            DownloadTask task = running.remove(id);
            if (task != null) {
                task.cancelled.set(true);
                task.region.setDownloadState(OfflineRegion.STATE_INACTIVE);
            }
            // result is answered from the delete callback: null on success, DeleteRegionError with
            // the message on failure.
            region.delete(new OfflineRegion.OfflineRegionDeleteCallback() {
                @Override
                public void onDelete() {
                    result.success(null);
                }

                @Override
                public void onError(String error) {
                    result.error("DeleteRegionError", error, null);
                }
            });
        }, result, "DeleteRegionError"));
    }
}
