package unnamed;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import java.util.HashSet;

/** The view Flutter renders into, and the listeners of whether its UI shows. */
public final class RenderView {
    public boolean uiDisplayed;
    /**
     * This is a set, so adding the same listener twice keeps one entry.
     */
    public final HashSet<FlutterUiDisplayListener> uiDisplayListeners = new HashSet<>();
}
