// Stand-in for CameraX's default surface processor (CameraX is not served): the GL executor and
// renderer, the output surfaces by request, the count of input surfaces and the GL thread's handler.
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

public class SurfaceProviderHolder implements SurfaceTexture.OnFrameAvailableListener {
    public final GlExecutor executor;
    public final GlRenderer config;
    public final Handler handler;
    public final Map<Object, Surface> surfaces = new HashMap<>();
    public int frameCount;

    public SurfaceProviderHolder(GlExecutor executor, GlRenderer config, Handler handler) {
        this.executor = executor;
        this.config = config;
        this.handler = handler;
    }

    /**
     * Only latches the frame; CameraX's default processor also renders it to each output surface.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        texture.updateTexImage();
    }
}
