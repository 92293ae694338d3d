package unnamed;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/** A view that shows Flutter, and the renderer attached to it, if any. */
public final class FlutterSurfaceHost {
    /**
     * Null when no renderer is attached, so check it before use.
     */
    public FlutterRenderer renderer;

    public FlutterSurfaceHost(FlutterRenderer renderer) {
        this.renderer = renderer;
    }
}
