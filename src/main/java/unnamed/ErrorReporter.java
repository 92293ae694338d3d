package unnamed;

import android.util.Log;

import androidx.car.app.model.ItemList;

/**
 * Logs failed checks as warnings (warn). An instance is the route-list selection listener of the
 * car route preview.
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

    public static void warn(String message) {
        // Logs at warning level only and throws nothing, so the caller carries on after a failed
        // check.
        Log.w(TAG, message);
    }
}
