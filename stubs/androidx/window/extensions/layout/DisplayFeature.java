// Stand-in for the device-supplied WindowManager extensions (androidx.window.extensions.layout.DisplayFeature).
package androidx.window.extensions.layout;

import android.graphics.Rect;

/** A display feature (fold or hinge) with its bounds in the window. */
public interface DisplayFeature {
    Rect getBounds();
}
