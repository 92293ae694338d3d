// Stand-in for MapLibre Native (org.maplibre.android.location.engine.LocationEngineCallback): its renderer cannot load on the JVM.
package org.maplibre.android.location.engine;

/** Receives a location engine's result or failure. */
public interface LocationEngineCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception exception);
}
