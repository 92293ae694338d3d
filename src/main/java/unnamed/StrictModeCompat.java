/*
 * Calls permitUnsafeIntentLaunch on a StrictMode VM policy builder and returns the builder that
 * call gives back, for chaining.
 */
package unnamed;

import android.os.StrictMode;

public abstract class StrictModeCompat {
    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch;
        allowUnsafeIntentLaunch = builder.permitUnsafeIntentLaunch();
        return allowUnsafeIntentLaunch;
    }
}
