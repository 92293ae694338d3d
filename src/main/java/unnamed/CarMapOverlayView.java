package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The view that CarMapView lays over the car map and redraws after each update. What it drew is
 * not in the first commit, so it stays transparent.
 */
public final class CarMapOverlayView extends View {
    public CarMapOverlayView(CarMapView owner, int densityDpi, Context context) {
        super(context);
    }
}
