/*
 * Bridges Google Play services fused location callbacks to a MapLibre location engine callback,
 * passing each batch of locations on as one engine result.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.maplibre.android.location.engine.LocationEngineCallback;
import org.maplibre.android.location.engine.LocationEngineResult;

/** The fused location updates of a request, handed on to a location engine callback. */
public final class LocationListenerAdapter extends LocationCallback {
    public final LocationEngineCallback<LocationEngineResult> callback;

    public LocationListenerAdapter(LocationEngineCallback<LocationEngineResult> callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // The whole batch goes into one engine result in the LocationResult's order; this class
        // calls only onSuccess, never onFailure.
        callback.onSuccess(LocationEngineResult.create(result.getLocations()));
    }
}
