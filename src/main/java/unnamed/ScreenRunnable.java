package unnamed;

import android.graphics.Rect;

import java.util.LinkedHashMap;
import java.util.Map;

import org.maplibre.android.camera.CameraPosition;

/**
 * The car map screen's frame: the first frame on a surface opens the map on it, later frames move
 * it to the latest state and camera, or opens it anew once the style URL (the state's style, day or
 * night) changes. A map that cannot be opened shows the map error.
 */
public final class ScreenRunnable implements Runnable {
    public final int kind;
    public final NavigationMapScreen screen;
    public String styleUrl;

    public ScreenRunnable(int kind, NavigationMapScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void run() {
        NavigationMapScreen screen = this.screen;
        // Cleared first, so a new frame can be scheduled even if this one returns early or fails.
        screen.frameScheduled = false;
        screen.lastFrameTimeMillis = System.currentTimeMillis();
        // Without a surface, or on a destroyed screen, there is nothing to draw on.
        if (screen.destroyed || screen.surface == null) {
            return;
        }
        CameraPosition camera = screen.buildCameraPosition();
        Rect viewport = screen.computeVisibleRect();
        String styleUrl = screen.getMapStyleUrl();
        // A changed style URL, such as day to night, needs a new map. The old session is reset
        // before opening.
        if (screen.mapSession != null && !styleUrl.equals(this.styleUrl)) {
            screen.resetSession();
        }
        if (screen.mapSession != null) {
            // An open map is only moved to the new state and camera, not reopened.
            screen.mapSession.update(screen.navState, camera, viewport, screen.followCamera);
            return;
        }
        try {
            LinkedHashMap images = new LinkedHashMap((Map) new MapIconSupplier(3).invoke());
            // The car marker goes in after the supplied icons and replaces any icon under the same
            // key.
            images.put("fox-car-marker", screen.carMarkerBitmap.getValue());
            screen.mapSession = new CarMapView(screen.getCarContext(), screen.surface, screen.viewWidth, screen.viewHeight,
                    screen.densityDpi, screen.navState, camera, styleUrl, images, viewport, screen.followCamera);
            // Remembered only after a successful open. A failed open leaves the session null, so
            // the next frame tries again.
            this.styleUrl = styleUrl;
        } catch (RuntimeException error) {
            NavigationState.recordEvent("map_failed " + error);
            // Shows the map error. The kind 0 retry click clears this flag.
            screen.signInPrompt = true;
            screen.drawBlankFrame();
            screen.invalidate();
        }
    }
}
