package unnamed;

import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

/** Failure helpers: logError logs and returns, unreachable and error throw. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void logError(Throwable error) {
        Log.e("FoxNavigation", "Call failed", error);
    }

    public static void unreachable() {
        throw new IllegalStateException("Unreachable state reached");
    }

    public static void error() {
        throw new NoWhenBranchMatchedException();
    }
}
