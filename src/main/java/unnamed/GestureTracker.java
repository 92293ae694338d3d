package unnamed;

import android.graphics.PointF;
import java.util.ArrayList;
import java.util.List;

/** Follows the map's gestures: keeps the taps it handled, last one at the end. */
public final class GestureTracker implements TapHandler {
    public final List<PointF> taps = new ArrayList<>();
    public final List<Boolean> longPresses = new ArrayList<>();

    @Override
    public void handleTap(boolean longPress, PointF point, boolean fromUser) {
        taps.add(point);
        // The two lists grow together, so the same index pairs a tap with its long-press flag.
        longPresses.add(longPress);
    }
}
