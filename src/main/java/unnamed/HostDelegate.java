package unnamed;

import android.app.Activity;

/** The delegate of the activity that hosts Flutter: whether its UI shows and has shown a frame. */
public final class HostDelegate {
    public final Activity activity;
    /**
     * Both flags start false; nothing in this class sets them.
     */
    public boolean uiDisplayed;
    public boolean firstFrameRendered;

    public HostDelegate(Activity activity) {
        this.activity = activity;
    }
}
