package unnamed;

import org.maplibre.android.geometry.LatLngBounds;

/** A camera target given as a box to fit, with padding in pixels on each side. */
public final class PaddedBounds {
    public final LatLngBounds bounds;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Padding order is left, top, right, bottom, in pixels; swapped arguments shift the fitted
     * box.
     */
    public PaddedBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        this.bounds = bounds;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
