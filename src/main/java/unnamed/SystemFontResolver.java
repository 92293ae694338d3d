/*
 * Handles requests whose URI uses the systemfont scheme. It creates a normal-style Typeface named
 * by the URI authority, takes its Font, and rebuilds that Font when variation settings are given.
 * It returns null for other schemes, for an authority that resolves to the default typeface, when
 * no Font is obtained, or when rebuilding fails.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

/** Resolves 'systemfont://' URIs. */
public final class SystemFontResolver extends BaseFontResolver {
    @Override
    public Font resolveFont(FontQuery request) {
        Uri uri = request.uri;
        String authority = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
        String variationSettings = request.variationSettings;
        if (authority != null) {
            Typeface typeface = Typeface.create(authority, Typeface.NORMAL);
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            // A result equal to the default normal typeface counts as not found, so an unknown
            // family name yields null instead of the default font.
            if (typeface == null || typeface.equals(defaultTypeface)) {
                typeface = null;
            }
            if (typeface != null) {
                Font font = TypefaceFonts.fontOf(typeface);
                if (font != null) {
                    // Null or empty settings return the system Font unchanged.
                    if (TextUtils.isEmpty(variationSettings)) {
                        return font;
                    }
                    try {
                        Font.Builder builder = new Font.Builder(font);
                        builder.setFontVariationSettings(variationSettings);
                        return builder.build();
                    } catch (IOException e) {
                        // After logging, control falls through to the final return null.
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                    }
                }
            }
        }
        return null;
    }
}
