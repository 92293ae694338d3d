// Stand-in for the device-supplied WindowManager sidecar (androidx.window.sidecar.SidecarWindowLayoutInfo).
package androidx.window.sidecar;

import java.util.List;

/** The display features of a window as the sidecar reports them. */
public final class SidecarWindowLayoutInfo {
    public List<SidecarDisplayFeature> displayFeatures;
}
