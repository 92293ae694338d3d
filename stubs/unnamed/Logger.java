// Stand-in for CameraX's Logger (CameraX is not served), writing to android.util.Log.
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** Whether verbose messages are logged for the tag. */
    public static boolean isVerboseEnabled(String tag) {
        return Log.isLoggable(tag, Log.VERBOSE);
    }

    /** Whether debug messages are logged for the tag. */
    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    /** Logs a debug message. */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs an error message. */
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
