package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/** Draws over the car map: the name of the road being driven, in a box at the foot of the visible area. */
public final class CarMapOverlayView extends View {
    public final CarMapView owner;
    public final float density;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CarMapOverlayView(CarMapView owner, int densityDpi, Context context) {
        super(context);
        this.owner = owner;
        this.density = densityDpi / 160.0F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String road = owner.snapshot.currentRoad;
        Rect area = owner.viewport.isEmpty() ? new Rect(0, 0, getWidth(), getHeight()) : owner.viewport;
        if (road == null || road.isEmpty() || area.width() <= 0) {
            return;
        }
        float width = Math.min(area.width() - 32.0F * density, 360.0F * density);
        RectF box = new RectF(area.exactCenterX() - width / 2.0F, area.bottom - 56.0F * density, area.exactCenterX() + width / 2.0F, area.bottom - 16.0F * density);
        ShapeDrawer.drawRoundedRectBorder(paint, Color.argb(230, 7, 20, 38), canvas, density, Color.rgb(35, 121, 245), box);
        paint.setTextAlign(Paint.Align.CENTER);
        ShapeDrawer.drawTruncatedText(0, paint, density, canvas, road, box.centerX(), box.bottom - 14.0F * density, 16.0F, Color.WHITE, width - 24.0F * density, 0);
    }
}
