package unnamed;

import java.util.List;

/** A window layout as the app sees it: the display features that lie in the window. */
public final class LayoutInfo {
    /**
     * The list is stored as passed, in the order LayoutConverter added the features.
     */
    public final List displayFeatures;

    public LayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
