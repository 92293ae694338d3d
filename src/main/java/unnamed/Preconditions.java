package unnamed;

import android.util.Log;

/** Failure helpers: logError logs and returns, unreachable throws. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void logError(Throwable error) {
        // This only logs; the caller goes on.
        Log.e("FoxNavigation", "Call failed", error);
    }

    public static void unreachable() {
        throw new IllegalStateException("Unreachable state reached");
    }
}
