package unnamed;

import android.view.View;

/** The view a map is drawn in. */
public final class MapRenderer {
    public final View view;

    public MapRenderer(View view) {
        // The view is held by reference; nothing else is stored.
        this.view = view;
    }
}
