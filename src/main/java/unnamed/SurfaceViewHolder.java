package unnamed;

import android.view.View;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

/** A surface view that Flutter renders into, hidden until the first frame shows. */
public final class SurfaceViewHolder {
    public final View surfaceView;
    /**
     * Not final, so the renderer can be swapped or cleared while the view stays.
     */
    public FlutterRenderer renderer;

    public SurfaceViewHolder(View surfaceView, FlutterRenderer renderer) {
        this.surfaceView = surfaceView;
        this.renderer = renderer;
    }
}
