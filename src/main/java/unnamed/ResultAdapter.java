/*
 * Sets a found region's download state from mode, then answers the call with null.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;
import java.util.function.Consumer;
import org.maplibre.android.offline.OfflineRegion;

/** Applies a found region's download change and answers the call: mode 4 pauses, 5 resumes. */
public final class ResultAdapter implements Consumer<OfflineRegion> {
    public final MethodChannel.Result result;
    public final int mode;

    public ResultAdapter(MethodChannel.Result result, int mode) {
        this.result = result;
        this.mode = mode;
    }

    @Override
    public void accept(OfflineRegion region) {
        // Only mode 5 activates the download; every other value, 4 included, sets the region
        // inactive.
        region.setDownloadState(mode == 5 ? OfflineRegion.STATE_ACTIVE : OfflineRegion.STATE_INACTIVE);
        result.success(null);
    }
}
