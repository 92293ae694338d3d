/*
 * Answers a Flutter method call for an offline region's status. It puts the download state and
 * resource counts into a map and sends it as success. A failure is sent as an error with code
 * GetRegionStatusError. Each callback answers the result once.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionStatus;

/** Answers getOfflineRegionStatus with the region's download state and resource counts. */
public final class StatusCallback implements OfflineRegion.OfflineRegionStatusCallback {
    public final MethodChannel.Result result;

    public StatusCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onStatus(OfflineRegionStatus status) {
        // These key names are the reply's contract with the Dart caller. Renaming one breaks the
        // reader on that side.
        Map<String, Object> map = new HashMap<>();
        map.put("downloadState", status.getDownloadState());
        map.put("completedResourceCount", status.getCompletedResourceCount());
        map.put("requiredResourceCount", status.getRequiredResourceCount());
        map.put("completedResourceSize", status.getCompletedResourceSize());
        // complete is taken from the status as reported and is not worked out from the counts
        // here.
        map.put("complete", status.isComplete());
        result.success(map);
    }

    @Override
    public void onError(String error) {
        // The library's error text becomes the message, with null details.
        result.error("GetRegionStatusError", error, null);
    }
}
