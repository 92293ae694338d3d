/*
 * On each activity creation, rejects a null activity through getClass, then passes the activity to
 * LifecycleInjector.attach.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedListener extends ActivityCallbacksAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        int state = LifecycleHost.initCount;
        LifecycleInjector.attach(activity);
    }
}
