package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import androidx.window.extensions.layout.DisplayFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;

/** Turns the extensions' window layout into a LayoutInfo. */
public final class LayoutConverter {
    /** Features with 0x0 bounds, or bounds outside the context's display, are dropped. */
    public static LayoutInfo convert(Context context, WindowLayoutInfo info) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The display rect starts at 0,0, so feature bounds are checked in display pixel
        // coordinates.
        Rect display = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        ArrayList features = new ArrayList();
        for (DisplayFeature feature : info.getDisplayFeatures()) {
            Rect bounds = feature.getBounds();
            // A fold with width 0 and height 2000 is kept. Bounds that lie exactly on the display
            // edge still count as contained.
            if ((bounds.width() != 0 || bounds.height() != 0) && display.contains(bounds)) {
                features.add(feature);
            }
        }
        return new LayoutInfo(features);
    }
}
