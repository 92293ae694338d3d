/*
 * Runs a callback when the Flutter UI is first displayed, then detaches itself from the host's
 * renderer. The no-longer-displayed event is ignored.
 */
package unnamed;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public final class FirstFrameListener implements FlutterUiDisplayListener {

    public final FlutterSurfaceHost view;
    public final Runnable onDisplayed;

    public FirstFrameListener(FlutterSurfaceHost host, Runnable runnable) {
        this.view = host;
        this.onDisplayed = runnable;
    }

    @Override
    public final void onFlutterUiNoLongerDisplayed() {
    }

    // runs once on the first displayed frame, then unregisters itself
    @Override
    public final void onFlutterUiDisplayed() {
        this.onDisplayed.run();
        FlutterRenderer renderer = this.view.renderer;
        // If the host has no renderer at that moment, the listener stays registered.
        if (renderer != null) {
            renderer.flutterJNI.removeIsDisplayingFlutterUiListener(this);
        }
    }
}
