package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import org.maplibre.android.offline.OfflineRegion;

/** One region being downloaded: the region, the event channel handler of its progress, and its cancel flag. */
public final class DownloadTask {
    public final OfflineRegion region;
    public final CallRecord channel;
    /**
     * A shared flag, so another thread can set it to stop this download.
     */
    public final AtomicBoolean cancelled;

    public DownloadTask(OfflineRegion region, CallRecord channel, AtomicBoolean cancelled) {
        this.region = region;
        this.channel = channel;
        this.cancelled = cancelled;
    }
}
