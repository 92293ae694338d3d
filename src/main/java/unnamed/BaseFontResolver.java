package unnamed;

import android.graphics.fonts.Font;

/** Turns a font request into a platform Font, or null when it cannot. */
public abstract class BaseFontResolver {
    /**
     * Returns null when the request cannot be met.
     */
    public abstract Font resolveFont(FontQuery request);
}
