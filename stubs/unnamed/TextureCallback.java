// Stand-in for the result listener of a CameraX dual processor's input surface (CameraX is not
// served): the texture and surface made for the request.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class TextureCallback {
    public final TextureHolder holder;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureCallback(TextureHolder holder, SurfaceTexture texture, Surface surface) {
        this.holder = holder;
        this.texture = texture;
        this.surface = surface;
    }
}
