package unnamed;

import android.util.Log;

import androidx.car.app.model.ItemList;

/**
 * Failed checks: fail and illegal* throw; report and warn only log. An instance is the route-list
 * selection listener of the car route preview.
 */
public final class ErrorReporter implements ItemList.OnSelectedListener {
    private static final String TAG = "FoxNavigation";
    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    // The route preview lists a single route, so selecting it changes nothing.
    @Override
    public void onSelected(int index) {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
