package unnamed;

import android.location.Location;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import org.maplibre.android.location.engine.LocationEngineCallback;
import org.maplibre.android.location.engine.LocationEngineResult;

/** Hands the outcome of a last-location task to a location engine callback. */
public final class LastLocationListener implements OnSuccessListener<Location>, OnFailureListener {
    public final LocationEngineCallback<LocationEngineResult> callback;

    public LastLocationListener(LocationEngineCallback<LocationEngineResult> callback) {
        this.callback = callback;
    }

    // No known location gives a result without locations.
    @Override
    public void onSuccess(Location location) {
        // A null location is still reported through onSuccess, never as a failure.
        callback.onSuccess(LocationEngineResult.create(location));
    }

    @Override
    public void onFailure(Exception e) {
        // The task's exception reaches the callback unchanged, without wrapping.
        callback.onFailure(e);
    }
}
