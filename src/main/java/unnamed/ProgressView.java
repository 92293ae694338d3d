package unnamed;

import android.content.Context;
import android.view.View;

/** A view whose size is set through width and height; a change is applied by a new layout. */
public class ProgressView extends View {
    /**
     * These are plain fields; setting them has no effect until a new layout applies them.
     */
    public int width;
    public int height;

    public ProgressView(Context context) {
        super(context);
    }
}
