/*
 * Turns each listed offline region into a map and answers the call with the whole list as one JSON
 * string; a listing error goes back under a fixed code.
 */
package unnamed;

import com.google.gson.Gson;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/** Answers getListOfRegions with the JSON list of every region's data. */
public final class RegionListCallback implements OfflineManager.ListOfflineRegionsCallback {
    public final MethodChannel.Result result;

    public RegionListCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onList(OfflineRegion[] regions) {
        // An empty array still succeeds, with the JSON of an empty list.
        List<Object> list = new ArrayList<>();
        for (OfflineRegion region : regions) {
            list.add(OfflineRegionMaps.toMap(region));
        }
        result.success(new Gson().toJson(list));
    }

    @Override
    public void onError(String error) {
        result.error("getListOfRegions Error", error, null);
    }
}
