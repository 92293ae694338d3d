// Stand-in for the result listener of a CameraX default processor's input surface (CameraX is not
// served): the texture and surface made for the request.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCallback {
    public final SurfaceProviderHolder holder;
    public final OutputSurface output;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceCallback(SurfaceProviderHolder holder, OutputSurface output, SurfaceTexture texture, Surface surface) {
        this.holder = holder;
        this.output = output;
        this.texture = texture;
        this.surface = surface;
    }
}
