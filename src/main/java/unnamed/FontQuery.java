package unnamed;

import android.net.Uri;

/** A font request: where the font is and the variation settings to apply (may be empty). */
public final class FontQuery {
    public final Uri uri;
    public final String variationSettings;

    public FontQuery(Uri uri, String variationSettings) {
        this.uri = uri;
        // Both values are stored as given and not checked here.
        this.variationSettings = variationSettings;
    }
}
