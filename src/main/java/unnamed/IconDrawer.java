/*
 * Draws white arrow icons into new 64x64 ARGB bitmaps, one icon id per call. renderIcon first
 * paints an optional circular badge or scales the canvas up. It then mirrors the canvas
 * horizontally for some ids and picks one of five stroke shapes by id. Each shape is finished with
 * drawArrowHead, which adds two barbs at the tip. iconIds lists the ids the shapes are meant for,
 * and iconCache lazily builds its value from a MapIconSupplier on first access.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public abstract class IconDrawer {
    public static final List iconIds = CollectionsKt.listOf(new Integer[]{9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 37, 38});
    public static final Lazy iconCache = LazyKt.lazy(new MapIconSupplier(2));

    /**
     * Any int is accepted; ids that match no explicit case fall through to a straight upward
     * arrow. Each call allocates and returns a fresh bitmap.
     */
    public static final Bitmap renderIcon(int iconId, boolean circled) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        Path path;
        // When circled, a white disc of radius 30 sits under a blue disc of radius 25, leaving a
        // 5-pixel white ring. Otherwise the canvas is scaled by 1.25 about the center (32, 32) so
        // the bare arrow fills more of the bitmap. This scale happens before save, so it stays in
        // force for the rest of the call.
        if (circled) {
            canvas.drawCircle(32.0F, 32.0F, 30.0F, paint);
            paint.setColor(Color.rgb(30, 110, 226));
            canvas.drawCircle(32.0F, 32.0F, 25.0F, paint);
        } else {
            canvas.scale(1.25F, 1.25F, 32.0F, 32.0F);
        }

        // The badge branch left the paint blue and filled, so color and style are reset before
        // stroking. The bare icon gets a slightly thicker 4.5 stroke to go with its larger scale.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0F);
        paint.setStrokeWidth(circled ? 4.0F : 4.5F);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Saved so the horizontal flip below applies only to the arrow and is undone by restore.
        canvas.save();
        // Mirrored variants of the same arrow shapes
        if (CollectionsKt.listOf(new Integer[]{13, 14, 15, 16, 19, 21, 24, 38}).contains(iconId)) {
            canvas.scale(-1.0F, 1.0F, 32.0F, 32.0F);
        }

        // Ids are grouped so each pair shares one shape drawn plain and flipped: 10/15, 11/14 and
        // 12/13, where the second id of each pair is in the mirror list.
        switch (iconId) {
            case 10:
            case 15:
                path = new Path();
                path.moveTo(22.0F, 51.0F);
                path.lineTo(22.0F, 23.0F);
                path.lineTo(48.0F, 23.0F);
                canvas.drawPath(path, paint);
                drawArrowHead(canvas, paint, 48.0F, 23.0F, 1.0F, 0.0F);
                break;
            case 11:
            case 14:
                path = new Path();
                path.moveTo(22.0F, 51.0F);
                path.lineTo(22.0F, 20.0F);
                path.lineTo(46.0F, 40.0F);
                canvas.drawPath(path, paint);
                // The tip direction (24, 20) equals the last segment from (22, 20) to (46, 40).
                // drawArrowHead normalizes it, so only its direction matters.
                drawArrowHead(canvas, paint, 46.0F, 40.0F, 24.0F, 20.0F);
                break;
            case 12:
            case 13:
                path = new Path();
                path.moveTo(20.0F, 51.0F);
                path.lineTo(20.0F, 27.0F);
                path.cubicTo(20.0F, 8.0F, 45.0F, 8.0F, 45.0F, 27.0F);
                path.lineTo(45.0F, 40.0F);
                canvas.drawPath(path, paint);
                drawArrowHead(canvas, paint, 45.0F, 40.0F, 0.0F, 1.0F);
                break;
            case 26:
            case 27:
                // Draws a stem up to y 43, then an arc sweeping 290 degrees from a start of 65
                // degrees, then a line from (46, 28) up to the tip at (46, 13). Neither 26 nor 27
                // is in the mirror list.
                canvas.drawLine(31.0F, 51.0F, 31.0F, 43.0F, paint);
                canvas.drawArc(18.0F, 15.0F, 47.0F, 44.0F, 65.0F, 290.0F, false, paint);
                canvas.drawLine(46.0F, 28.0F, 46.0F, 13.0F, paint);
                drawArrowHead(canvas, paint, 46.0F, 13.0F, 0.0F, -1.0F);
                break;
            case 9:
            case 16:
            case 18:
            case 19:
            case 20:
            case 21:
            case 23:
            case 24:
            case 37:
            case 38:
                path = new Path();
                path.moveTo(26.0F, 51.0F);
                path.lineTo(26.0F, 37.0F);
                path.lineTo(46.0F, 17.0F);
                canvas.drawPath(path, paint);
                drawArrowHead(canvas, paint, 46.0F, 17.0F, 1.0F, -1.0F);
                // For these four ids, a light blue line runs from the bend at (26, 37) straight up
                // to (26, 16). It is drawn after the white arrow, so it lies on top.
                if (CollectionsKt.listOf(new Integer[]{20, 21, 23, 24}).contains(iconId)) {
                    paint.setColor(Color.rgb(151, 190, 242));
                    canvas.drawLine(26.0F, 37.0F, 26.0F, 16.0F, paint);
                }
                break;
            default:
                canvas.drawLine(32.0F, 51.0F, 32.0F, 13.0F, paint);
                drawArrowHead(canvas, paint, 32.0F, 13.0F, 0.0F, -1.0F);
        }

        canvas.restore();
        return bitmap;
    }

    // Draws the two barbs of an arrow tip at (x, y) pointing along (dx, dy).
    public static final void drawArrowHead(Canvas canvas, Paint paint, float x, float y, float dx, float dy) {
        // (dx, dy) is scaled to unit length, so only its direction counts; if both are zero, the
        // length is zero and the coordinates become NaN. Example: tip (48, 23) with direction (1,
        // 0) gives a base 9 back at (39, 23), and barbs ending 7 to either side at (39, 30) and
        // (39, 16).
        float length = (float) Math.hypot(dx, dy);
        float ux = dx / length;
        float uy = dy / length;
        float size = 9.0F;
        float width = 7.0F;
        float baseX = x - ux * size;
        float baseY = y - uy * size;
        // (-uy, ux) and (uy, -ux) are the two perpendiculars to the unit direction, so one barb
        // lands on each side of the shaft.
        canvas.drawLine(x, y, baseX - uy * width, baseY + ux * width, paint);
        canvas.drawLine(x, y, baseX + uy * width, baseY - ux * width, paint);
    }
}
