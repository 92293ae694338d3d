package unnamed;

import android.app.Activity;

/** An activity that reports when it is fully drawn; task is done once it has. */
public class OwnerActivity extends Activity {
    /**
     * Created with the activity, so it exists before onCreate runs.
     */
    public final Task task = new Task();
}
