// Stand-in for CameraX's OpenGL renderer (CameraX is not served; a renderer): its EGL display and
// context, its input texture names and the output surface it draws to.
package unnamed;

import android.view.Surface;

public final class GlRenderer {
    public Object display;
    public Object glContext;
    public int textureId;
    public int normalTextureId;
    public int overlayTextureId;
    public Surface surface;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
