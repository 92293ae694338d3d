// Stand-in for MapLibre Native (org.maplibre.android.location.engine.LocationEngineImpl): its renderer cannot load on the JVM.
package org.maplibre.android.location.engine;

import android.os.Looper;

/** A location source that a location engine runs on; T is the source's own listener type. */
public interface LocationEngineImpl<T> {
    void getLastLocation(LocationEngineCallback<LocationEngineResult> callback);

    T createListener(LocationEngineCallback<LocationEngineResult> callback);

    void requestLocationUpdates(LocationEngineRequest request, T listener, Looper looper);

    void removeLocationUpdates(T listener);
}
