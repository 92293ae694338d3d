/*
 * Handles the result of creating an offline region. On success it registers a download task,
 * answers the pending call with the region as JSON, sends a start event, attaches an observer and
 * sets the download active. On failure it answers the call with an error.
 */
package unnamed;

import android.content.Context;
import com.google.gson.Gson;
import io.flutter.plugin.common.MethodChannel;
import java.util.concurrent.atomic.AtomicBoolean;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

/**
 * Answers downloadOfflineRegion with the new region's data and starts its download, reported on
 * the event channel set up before.
 */
public final class RegionCreator implements OfflineManager.CreateOfflineRegionCallback {
    public final CallRecord channel;
    public final MethodChannel.Result result;
    public final Context context;
    public final String metadata;
    public final OfflineTilePyramidRegionDefinition definition;

    public RegionCreator(CallRecord channel, MethodChannel.Result result, Context context, String metadata,
            OfflineTilePyramidRegionDefinition definition) {
        this.channel = channel;
        this.result = result;
        this.context = context;
        this.metadata = metadata;
        this.definition = definition;
    }

    @Override
    public void onCreate(OfflineRegion region) {
        // The task and the observer share this one flag; once it is set, the observer ignores
        // further status changes.
        AtomicBoolean cancelled = new AtomicBoolean();
        // The task is registered before the download starts, so the observer's removal on
        // completion or error finds the entry.
        OfflineTasks.running.put(region.getId(), new DownloadTask(region, channel, cancelled));
        result.success(new Gson().toJson(OfflineRegionMaps.toMap(region)));
        // The start event is sent before the observer is attached and the state is set active, so
        // on the channel it comes before any progress event.
        RegionObserver.send(channel, "start", null);
        region.setObserver(new RegionObserver(cancelled, region, channel, context));
        region.setDownloadState(OfflineRegion.STATE_ACTIVE);
    }

    @Override
    public void onError(String error) {
        result.error("mapboxInvalidRegionDefinition", error, null);
    }
}
