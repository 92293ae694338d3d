/*
 * Answers the pending offline database reset: null on success, or an error with code
 * ResetOfflineDatabaseError carrying the file source's message.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;
import org.maplibre.android.offline.OfflineManager;

/** Answers resetOfflineDatabase. */
public final class ResetCallback implements OfflineManager.FileSourceCallback {
    public final MethodChannel.Result result;

    public ResetCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onSuccess() {
        result.success(null);
    }

    @Override
    public void onError(String message) {
        result.error("ResetOfflineDatabaseError", message, null);
    }
}
