// Stand-in for camera-pipe's Log (CameraX is not served), writing to android.util.Log.
package unnamed;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void warn(String prefix, String text) {
        Log.w("CXCP", prefix + text);
    }
}
