package unnamed;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.MapLibreMap;

/** Moves the car map's camera to a frame's camera position at once. */
public abstract class CameraSync {
    public static void apply(MapLibreMap map, CameraPosition camera) {
        // moveCamera applies the position at once, without animation.
        map.moveCamera(MapCameraConverters.toCameraPositionState(camera));
    }
}
