// Stand-in for CameraX's SurfaceRequest (CameraX is not served): an input surface of the size asked,
// its transformation listener and the last transformation, and the surface provided for it.
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class OutputSurface {
    public final Size size;
    public final boolean primary;
    public final Object lock = new Object();
    public FrameListener listener;
    public Executor executor;
    public PendingTransform transform;
    public Surface surface;

    public OutputSurface(Size size, boolean primary) {
        this.size = size;
        this.primary = primary;
    }

    /**
     * Ignores the executor and listener, unlike CameraX, which reports the surface's result to
     * that listener.
     */
    public void provideSurface(Surface surface, Executor executor, Object resultListener) {
        this.surface = surface;
    }
}
