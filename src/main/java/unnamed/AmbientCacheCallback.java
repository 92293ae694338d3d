/*
 * Success answers the Flutter result with null; an error answers code ClearAmbientCacheError with
 * the MapLibre message and no details.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;
import org.maplibre.android.offline.OfflineManager;

/** Answers clearAmbientCache. */
public final class AmbientCacheCallback implements OfflineManager.FileSourceCallback {
    public final MethodChannel.Result result;

    public AmbientCacheCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onSuccess() {
        result.success(null);
    }

    @Override
    public void onError(String message) {
        result.error("ClearAmbientCacheError", message, null);
    }
}
