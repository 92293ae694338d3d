// Stand-in for CameraX's Logger (CameraX is not served), writing to android.util.Log.
package unnamed;

import android.util.Log;

public final class g54 {
    private g54() {
    }

    /** Whether messages of the level are logged for the tag. */
    public static boolean e(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    /** Logs a debug message. */
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
