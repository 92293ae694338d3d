package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;

/** Where a snapshot's attribution goes: the logo to draw, the text's offset, and which text. */
public final class LogoPlacement {
    public final Bitmap logo;
    public final PointF offset;
    public final boolean useAltAttribution;

    /**
     * All three values are stored as given; the logo and offset are kept by reference, not copied.
     */
    public LogoPlacement(Bitmap logo, PointF offset, boolean useAltAttribution) {
        this.logo = logo;
        this.offset = offset;
        this.useAltAttribution = useAltAttribution;
    }
}
