package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;

/** Finds the platform Font behind a Typeface by shaping one letter with it (API 31). */
public final class TypefaceFonts {
    public static Font fontOf(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(10f);
        paint.setTypeface(typeface);
        // Shapes the single letter "a" at text size 10; the font chosen for it is the typeface's
        // font.
        PositionedGlyphs glyphs = TextRunShaper.shapeTextRun("a", 0, 1, 0, 1, 0f, 0f, false, paint);
        // Zero glyphs gives null rather than an exception.
        return glyphs.glyphCount() == 0 ? null : glyphs.getFont(0);
    }
}
