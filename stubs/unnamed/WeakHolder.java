// Stand-in for a weakly held CameraX object (CameraX is not served).
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder {
    public final WeakReference ref;

    public WeakHolder(Object value) {
        this.ref = new WeakReference<>(value);
    }
}
