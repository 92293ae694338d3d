// Stand-in for the device-supplied WindowManager sidecar (androidx.window.sidecar.SidecarDisplayFeature).
package androidx.window.sidecar;

import android.graphics.Rect;

/** One display feature (fold or hinge) and its bounds in the window. */
public final class SidecarDisplayFeature {
    private final Rect rect = new Rect();

    public Rect getRect() {
        return rect;
    }
}
