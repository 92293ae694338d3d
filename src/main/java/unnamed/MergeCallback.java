/*
 * Turns the outcome of a MapLibre offline-region merge into the reply to a Flutter method-channel
 * call. On success each merged region becomes a map through OfflineRegionMaps.toMap, and the whole
 * list goes back as one Gson JSON string. On failure the error message goes back as a channel
 * error.
 */
package unnamed;

import com.google.gson.Gson;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/** Answers mergeOfflineRegions with the JSON list of the merged regions' data. */
public final class MergeCallback implements OfflineManager.MergeOfflineRegionsCallback {
    public final MethodChannel.Result result;

    public MergeCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onMerge(OfflineRegion[] regions) {
        List<Object> list = new ArrayList<>();
        for (OfflineRegion region : regions) {
            list.add(OfflineRegionMaps.toMap(region));
        }
        // The reply is a JSON string, not a list, so the Dart side has to decode it.
        result.success(new Gson().toJson(list));
    }

    @Override
    public void onError(String error) {
        // The fixed code names the failed call; no details object is sent.
        result.error("mergeOfflineRegions Error", error, null);
    }
}
