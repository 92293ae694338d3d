package unnamed;

import android.app.Activity;

import androidx.lifecycle.ReportFragment;

/** Attaches lifecycle event reporting to an activity (androidx.lifecycle's ReportFragment). */
public final class LifecycleInjector {
    public static void attach(Activity activity) {
        // injectIfNeededIn adds the reporting fragment only when it is absent, so repeated calls
        // still leave one fragment.
        ReportFragment.injectIfNeededIn(activity);
    }
}
