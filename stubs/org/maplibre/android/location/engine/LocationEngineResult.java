// Stand-in for MapLibre Native (org.maplibre.android.location.engine.LocationEngineResult): its renderer cannot load on the JVM.
package org.maplibre.android.location.engine;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/** The locations a location engine delivers, the newest last. */
public final class LocationEngineResult {
    private final List<Location> locations;

    private LocationEngineResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public static LocationEngineResult create(Location location) {
        return new LocationEngineResult(location == null ? Collections.emptyList() : Collections.singletonList(location));
    }

    public static LocationEngineResult create(List<Location> locations) {
        // Wrapped, not copied; MapLibre copies it and drops nulls.
        return new LocationEngineResult(locations);
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
