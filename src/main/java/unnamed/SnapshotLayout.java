package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.TextView;

/** What the logo and attribution are fitted into: the snapshot, both logos and both texts. */
public final class SnapshotLayout {
    public Bitmap snapshotBitmap;
    public Bitmap logoBitmap;
    public Bitmap helmetBitmap;
    public TextView attribution;
    public TextView attributionAlt;
    public float padding;
    public boolean useAltAttribution;

    /** The text's top left corner when it sits in the bottom right corner, padding away from both edges. */
    public static PointF computeOffset(Bitmap target, TextView text, float padding) {
        // Example: a 500x300 bitmap, a 100x20 text and padding 8 give (392, 272). Measure the text
        // first; an unmeasured view reports 0.
        return new PointF(target.getWidth() - text.getMeasuredWidth() - padding, target.getHeight() - text.getMeasuredHeight() - padding);
    }
}
