// Stand-in for CameraX's logger (CameraX is not served), writing to android.util.Log.
package unnamed;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
