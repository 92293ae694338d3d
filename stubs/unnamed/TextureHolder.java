// Stand-in for CameraX's dual surface processor (CameraX is not served): as the default one, with a
// primary and a secondary input texture.
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;

public final class TextureHolder extends SurfaceProviderHolder {
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public TextureHolder(GlExecutor executor, GlRenderer config, Handler handler) {
        super(executor, config, handler);
    }
}
