// Stand-in for MapLibre Native (org.maplibre.android.snapshotter.MapSnapshot): its renderer cannot load on the JVM.
package org.maplibre.android.snapshotter;

import android.graphics.Bitmap;

/** A still image of a map with the attributions of its sources. */
public class MapSnapshot {
    private final Bitmap bitmap;
    private final String[] attributions;
    private final boolean showLogo;

    MapSnapshot(Bitmap bitmap, String[] attributions, boolean showLogo) {
        this.bitmap = bitmap;
        this.attributions = attributions;
        this.showLogo = showLogo;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String[] getAttributions() {
        return attributions;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public boolean isShowAttribution() {
        return attributions.length > 0;
    }
}
