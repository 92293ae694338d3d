// Stand-in for the device-supplied WindowManager extensions (androidx.window.extensions.layout.WindowLayoutInfo).
package androidx.window.extensions.layout;

import java.util.List;

/** The display features of a window as the extensions report them. */
public final class WindowLayoutInfo {
    private final List<DisplayFeature> displayFeatures;

    public WindowLayoutInfo(List<DisplayFeature> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List<DisplayFeature> getDisplayFeatures() {
        return displayFeatures;
    }
}
