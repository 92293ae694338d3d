// Stand-in for MapLibre Native (org.maplibre.android.offline.OfflineTilePyramidRegionDefinition): its renderer and offline database cannot load on the JVM.
package org.maplibre.android.offline;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.geometry.LatLngBounds;

/** An offline region made of every tile of a box between two zoom levels. */
public class OfflineTilePyramidRegionDefinition implements OfflineRegionDefinition {
    private final String styleURL;
    private final LatLngBounds bounds;
    private final double minZoom;
    private final double maxZoom;
    private final float pixelRatio;
    private final boolean includeIdeographs;

    public OfflineTilePyramidRegionDefinition(String styleURL, LatLngBounds bounds, double minZoom, double maxZoom, float pixelRatio, boolean includeIdeographs) {
        this.styleURL = styleURL;
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
        this.includeIdeographs = includeIdeographs;
    }

    // The database form: {"style_url", "bounds": [south, west, north, east], "min_zoom", ...}.
    static OfflineTilePyramidRegionDefinition fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        JSONArray b = o.getJSONArray("bounds");
        LatLngBounds bounds = new LatLngBounds.Builder().include(new org.maplibre.android.geometry.LatLng(b.getDouble(0), b.getDouble(1)))
                .include(new org.maplibre.android.geometry.LatLng(b.getDouble(2), b.getDouble(3))).build();
        return new OfflineTilePyramidRegionDefinition(o.optString("style_url", null), bounds, o.getDouble("min_zoom"),
                o.getDouble("max_zoom"), (float) o.getDouble("pixel_ratio"), o.optBoolean("include_ideographs"));
    }

    String toJson() throws JSONException {
        return new JSONObject().put("style_url", styleURL)
                .put("bounds", new JSONArray().put(bounds.latitudeSouth).put(bounds.longitudeWest).put(bounds.latitudeNorth).put(bounds.longitudeEast))
                .put("min_zoom", minZoom).put("max_zoom", maxZoom).put("pixel_ratio", pixelRatio)
                .put("include_ideographs", includeIdeographs).toString();
    }

    /** The number of tiles the region covers, summed over its whole zoom levels. */
    long tileCount() {
        long count = 0;
        // This sums the tiles of one tile pyramid, while MapLibre's required resource count also
        // includes the style, sprites, glyphs and the tiles of each of the style's sources.
        for (int z = (int) Math.ceil(minZoom); z <= Math.floor(maxZoom); z++) {
            count += (long) (tile(bounds.longitudeEast, z, true) - tile(bounds.longitudeWest, z, true) + 1)
                    * (tile(bounds.latitudeSouth, z, false) - tile(bounds.latitudeNorth, z, false) + 1);
        }
        return count;
    }

    private static int tile(double degrees, int zoom, boolean longitude) {
        double n = Math.pow(2.0, zoom);
        double latitude = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, degrees)));
        double t = longitude ? (degrees + 180.0) / 360.0 : (1.0 - Math.log(Math.tan(latitude) + 1.0 / Math.cos(latitude)) / Math.PI) / 2.0;
        return (int) Math.max(0.0, Math.min(n - 1.0, Math.floor(t * n)));
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public double getMinZoom() {
        return minZoom;
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    public float getPixelRatio() {
        return pixelRatio;
    }

    public boolean getIncludeIdeographs() {
        return includeIdeographs;
    }

    public String getStyleURL() {
        return styleURL;
    }

    public String getType() {
        return "tileregion";
    }
}
