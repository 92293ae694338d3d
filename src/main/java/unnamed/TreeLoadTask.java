package unnamed;

import android.util.Log;

import java.util.List;

import org.json.JSONObject;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Style;

/**
 * Places the trees around one origin on the updater's executor, from the wood areas, the roads to
 * keep clear and the buildings queried from the map, then hands the GeoJSON to the main thread. A
 * failure hands over no response, which only ends the load.
 */
public final class TreeLoadTask implements Runnable {
    public final SnowfallGenerator updater;
    public final LatLng origin;
    public final int month;
    public final List woods;
    public final List roads;
    public final List buildings;
    public final Style style;
    public final TreeMesh mesh;

    public TreeLoadTask(SnowfallGenerator updater, LatLng origin, int month, List woods, List roads, List buildings, Style style, TreeMesh mesh) {
        this.updater = updater;
        this.origin = origin;
        this.month = month;
        this.woods = woods;
        this.roads = roads;
        this.buildings = buildings;
        this.style = style;
        this.mesh = mesh;
    }

    @Override
    public void run() {
        // Stays null when placement throws; the main-thread loader still runs and only ends the
        // load.
        KeyValuePair response = null;
        try {
            JSONObject trees = updater.buildFeatureCollection(origin.getLatitude(), origin.getLongitude(), month, woods, roads, buildings);
            // The flag is true only when at least one tree feature was placed.
            response = new KeyValuePair(trees.toString(), trees.getJSONArray("features").length() > 0);
        } catch (Exception e) {
            Log.w("CarMapView", "Tree placement failed", e);
        }
        // Posted after the try, so the load finishes on the main thread whether placement
        // succeeded or not.
        updater.mainHandler.post(new TreeFeatureLoader(updater, style, response, mesh, origin, month));
    }
}
