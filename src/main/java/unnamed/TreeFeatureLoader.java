/*
 * Applies a fetched tree response to the snowfall layer. It clears the layer's loading flag first.
 * Unless the layer is closed or its style has changed since the request, it parses the response
 * text into a flat array of tree models and hands them to the native mesh. It then refreshes the
 * mesh layer and source and records origin, model flag, zoom value and load time. A null response
 * only clears the loading flag.
 */
package unnamed;

import com.quaririo.foxtms_navigation.trees.TreeMeshNative;

import org.json.JSONArray;
import org.json.JSONObject;
import org.maplibre.android.geometry.LatLng;

public final class TreeFeatureLoader implements Runnable {
    public final SnowfallGenerator owner;
    public final org.maplibre.android.maps.Style mapView;
    public final KeyValuePair response;
    public final TreeMesh treeMesh;
    public final LatLng center;
    public final int zoomLevel;

    public TreeFeatureLoader(SnowfallGenerator owner, org.maplibre.android.maps.Style mapView, KeyValuePair response, TreeMesh treeMesh, LatLng center, int zoomLevel) {
        this.owner = owner;
        this.mapView = mapView;
        this.response = response;
        this.treeMesh = treeMesh;
        this.center = center;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void run() {
        try {
            SnowfallGenerator layer = this.owner;
            org.maplibre.android.maps.Style map = this.mapView;
            KeyValuePair response = this.response;
            TreeMesh treeMesh = this.treeMesh;
            LatLng center = this.center;
            int zoomLevel = this.zoomLevel;
            // Cleared before the checks, so the flag resets even when the result is discarded or
            // the response is null.
            layer.loading = false;
            // Styles are compared by reference, so a result fetched for a style that has since
            // been replaced is dropped.
            if (!layer.closed && layer.style == map) {
                if (response == null) {
                    return;
                }
                // response.first must be JSON text whose object has a features array; parse errors
                // leave through sneakyThrow unwrapped.
                JSONArray features = new JSONObject((String)response.first).getJSONArray("features");
                // five values per tree: longitude, latitude, seed, size, month
                double[] models = new double[features.length() * 5];
                int count = features.length();
                for (int i = 0; i < count; i++) {
                    JSONObject feature = features.getJSONObject(i);
                    JSONArray coordinates = feature.getJSONObject("geometry").getJSONArray("coordinates");
                    JSONObject properties = feature.getJSONObject("properties");
                    int offset = i * 5;
                    // Coordinates are read as [longitude, latitude]; for example, feature i = 2
                    // fills models[10] through models[14].
                    models[offset] = coordinates.getDouble(0);
                    models[offset + 1] = coordinates.getDouble(1);
                    models[offset + 2] = properties.getDouble("seed");
                    models[offset + 3] = properties.getDouble("size");
                    models[offset + 4] = properties.getDouble("month");
                }
                // The whole array goes to the native mesh in one call, so an empty features array
                // passes a zero-length array.
                TreeMeshNative.setModels(treeMesh.handle, models);
                treeMesh.layer.update();
                layer.source.invoke();
                layer.lastOrigin = center;
                // The response value tells whether any tree was placed; with trees, lastLoadTime
                // is 0 rather than the current time, so no timed retry follows.
                boolean animate = layer.hasModels = ((Boolean)response.second).booleanValue();
                layer.lastMonth = zoomLevel;
                layer.lastLoadTime = animate ? 0L : System.currentTimeMillis();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON parse errors) unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
