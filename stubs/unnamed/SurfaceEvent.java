// Stand-in for CameraX's SurfaceRequest.Result (CameraX is not served): a result code and its surface.
package unnamed;

import android.view.Surface;

public final class SurfaceEvent {
    public final int code;
    public final Surface surface;

    public SurfaceEvent(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
