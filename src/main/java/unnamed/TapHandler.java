package unnamed;

import android.graphics.PointF;

/** Handles a tap on the map at a point of its view. */
public interface TapHandler {
    /**
     * point is a position in the map view, not a geographic coordinate.
     */
    void handleTap(boolean longPress, PointF point, boolean fromUser);
}
