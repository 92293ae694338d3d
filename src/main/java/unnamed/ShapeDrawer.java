/*
 * Canvas drawing helpers that take a caller-supplied Paint and scale each dimension by the screen
 * density. They draw a filled rounded rectangle with a one-density-pixel border, a white circular
 * toggle thumb with a coloured ring, a small figure of rectangles and two circles, and single-line
 * text shortened to fit a width. Each helper sets the style and colour it needs before drawing,
 * but stroke width, text size and typeface stay changed on the paint afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import kotlin.text.StringsKt;

public abstract class ShapeDrawer {
    public static final void drawRoundedRectBorder(Paint paint, int fillColor, Canvas canvas, float density, int borderColor, RectF rect) {
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(fillColor);
         // The corner radius is 16 dp, for example 32 px at density 2. The same rect is then
         // stroked in the border colour, so the outline sits over the fill edge.
         canvas.drawRoundRect(rect, 16.0F * density, 16.0F * density, paint);
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(density);
         paint.setColor(borderColor);
         canvas.drawRoundRect(rect, 16.0F * density, 16.0F * density, paint);
    }
    public static final void drawToggleThumb(Paint paint, Canvas canvas, float density, RectF rect, boolean isEnabled) {
         int borderColorR;
         int borderColorG;
         int borderColorB;
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(Color.WHITE);
         canvas.drawOval(rect, paint);
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(density * 3.0F);
         // When enabled the ring is rgb(214,34,47), otherwise it is rgb(159,171,182).
         if (isEnabled) {
            borderColorR = 214;
            borderColorG = 34;
            borderColorB = 47;
         } else {
            borderColorR = 159;
            borderColorG = 171;
            borderColorB = 182;
         }
         int borderColor = Color.rgb(borderColorR, borderColorG, borderColorB);
         paint.setColor(borderColor);
         RectF inner = new RectF(rect);
         // Insets by half the 3 dp stroke width, so the stroke's outer edge lands on rect instead
         // of spilling past it.
         inner.inset(density * 1.5F, density * 1.5F);
         canvas.drawOval(inner, paint);
   }
    public static final void drawDotsIndicator(Paint paint, RectF rect, float density, Canvas canvas, float x, int color, boolean squareTop) {
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(color);
      // The body is 12 by 9 dp with 2 dp corners, its top 18 dp below rect.top; for example,
      // density 2 and rect.top 0 give y from 36 to 54 px.
      float startY = rect.top + 18.0F * density;
      canvas.drawRoundRect(x, startY, 12.0F * density + x, 9.0F * density + startY, 2.0F * density, 2.0F * density, paint);
      // With squareTop, this draws a square-cornered block 8 by 8 dp reaching 5 dp above the body;
      // otherwise it draws a rounded 8 by 6 dp block reaching 4 dp above, and both overlap the
      // body.
      if (squareTop) {
         canvas.drawRect(x, startY - 5.0F * density, 8.0F * density + x, 3.0F * density + startY, paint);
      } else {
         canvas.drawRoundRect(x + 2.0F * density, startY - 4.0F * density, 10.0F * density + x, startY + 2.0F * density, 2.0F * density, 2.0F * density, paint);
      }
      // Two circles of radius 2 dp sit at 3 dp and 9 dp across and 10 dp down, so they are centred
      // 1 dp below the body's bottom edge.
      canvas.drawCircle(3.0F * density + x, 10.0F * density + startY, 2.0F * density, paint);
         canvas.drawCircle(x + 9.0F * density, 10.0F * density + startY, 2.0F * density, paint);
      }

   // flags: 0x100 keeps flaggedColor instead of color, 0x200 selects the regular typeface, 0x400 lifts the width limit
   public static void drawTruncatedText(int flaggedColor, Paint paint, float scale, Canvas canvas, String text, float x, float y, float textSize, int color, float maxWidth, int flags) {
      int textColor;
        // For example, flags 0x300 pick flaggedColor and the regular typeface, and keep maxWidth.
        if ((flags & 0x100) != 0) {
            textColor = flaggedColor;
        } else {
            textColor = color;
        }

        boolean bold;
        if ((flags & 0x200) != 0) {
            bold = false;
        } else {
            bold = true;
        }

        if ((flags & 0x400) != 0) {
            // An infinite limit means the truncation branch below is not entered.
            maxWidth = Float.POSITIVE_INFINITY;
        }
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(textColor);
      // Text size is multiplied by scale, so 14 at scale 2 gives 28 px.
      paint.setTextSize(textSize * scale);
      paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

      if (paint.measureText(text) > maxWidth) {
         // Drops the last character per pass and re-measures, stopping once the text fits within
         // maxWidth or nothing is left.
         while(text.length() > 0 && paint.measureText(text.concat("")) > maxWidth) {
            text = StringsKt.take(text, text.length() - 1);
         }

         text = text.concat("");
      }

      canvas.drawText(text, x, y, paint);
      }
   }
