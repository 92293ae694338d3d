/*
 * Turns one offline region's download status into JSON events on the channel's sink, which is
 * channel.primary and is null while nothing listens; channel.secondary holds the Gson that encodes
 * the events. Completion and both error paths set the region inactive and remove it from
 * OfflineTasks.running. Completion then sends a success event, and errors send an error event.
 */
package unnamed;

import android.content.Context;
import com.google.gson.Gson;
import io.flutter.plugin.common.EventChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;

/**
 * Reports a region's download on its event channel: progress in percent, then success once every
 * resource is there (the download then stops and leaves the running tasks), or an error.
 */
public final class RegionObserver implements OfflineRegion.OfflineRegionObserver {
    public final AtomicBoolean cancelled;
    public final OfflineRegion region;
    public final CallRecord channel;
    public final Context context;

    public RegionObserver(AtomicBoolean cancelled, OfflineRegion region, CallRecord channel, Context context) {
        this.cancelled = cancelled;
        this.region = region;
        this.channel = channel;
        this.context = context;
    }

    @Override
    public void onStatusChanged(OfflineRegionStatus status) {
        // Once cancelled, no progress or success event is sent, and the completion cleanup is
        // skipped too.
        if (cancelled.get()) {
            return;
        }
        if (status.isComplete()) {
            region.setDownloadState(OfflineRegion.STATE_INACTIVE);
            OfflineTasks.running.remove(region.getId());
            send(channel, "success", null);
            return;
        }
        long required = status.getRequiredResourceCount();
        // The guard avoids dividing by zero: a required count of 0 reports 0.0. For example, 30 of
        // 120 resources done gives 100.0 * 30 / 120 = 25.0.
        send(channel, "progress", required > 0 ? 100.0 * status.getCompletedResourceCount() / required : 0.0);
    }

    @Override
    public void onError(OfflineRegionError error) {
        fail(error.getReason(), error.getMessage());
    }

    @Override
    public void mapboxTileCountLimitExceeded(long limit) {
        fail("mapboxTileCountLimitExceeded", "Mapbox tile count limit exceeded: " + limit);
    }

    /**
     * Unlike onStatusChanged, this does not check the cancelled flag, and it reports through
     * sink.error instead of send.
     */
    private void fail(String code, String message) {
        region.setDownloadState(OfflineRegion.STATE_INACTIVE);
        OfflineTasks.running.remove(region.getId());
        EventChannel.EventSink sink = (EventChannel.EventSink) channel.primary;
        if (sink != null) {
            sink.error(code, message, null);
        }
    }

    /** Sends {"status": status, "progress": progress} as JSON when Dart listens. */
    static void send(CallRecord channel, String status, Object progress) {
        EventChannel.EventSink sink = (EventChannel.EventSink) channel.primary;
        // With no listener the event is dropped, not buffered.
        if (sink == null) {
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("status", status);
        // A null progress leaves the key out, so start and success events carry only the status.
        if (progress != null) {
            body.put("progress", progress);
        }
        sink.success(((Gson) channel.secondary).toJson(body));
    }
}
