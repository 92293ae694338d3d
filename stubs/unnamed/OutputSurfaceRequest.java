// Stand-in for CameraX's SurfaceOutput (CameraX is not served): an output surface that a processor
// draws to, handed over with the listener of its events.
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class OutputSurfaceRequest {
    public final Surface surface;

    public OutputSurfaceRequest(Surface surface) {
        this.surface = surface;
    }

    public Surface provideSurface(Executor executor, SurfaceRequestCallback callback) {
        return surface;
    }
}
