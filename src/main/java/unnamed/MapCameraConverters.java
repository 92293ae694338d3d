/*
 * Static helpers that copy map camera values into CameraPositionState or PaddedBounds.
 * toCameraPositionState copies every field including padding, toPaddedBounds repeats one padding
 * value on all four sides, and toCameraPadding builds a state that holds only padding, with a null
 * target and -1.0 in each other numeric slot.
 */
package unnamed;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLngBounds;

public abstract class MapCameraConverters {

    public static final CameraPositionState toCameraPositionState(CameraPosition cameraPosition) {
        return new CameraPositionState(cameraPosition.target, cameraPosition.bearing, cameraPosition.centerAltitude, cameraPosition.tilt, cameraPosition.roll, cameraPosition.fov, cameraPosition.zoom, cameraPosition.padding);
    }

    public static final PaddedBounds toPaddedBounds(LatLngBounds bounds, int padding) {
        return new PaddedBounds(bounds, padding, padding, padding, padding);
    }

    public static final CameraPositionState toCameraPadding(double left, double top, double right, double bottom) {
        // The padding array is ordered left, top, right, bottom.
        return new CameraPositionState(null, -1.0d, -1.0d, -1.0d, -1.0d, -1.0d, -1.0d, new double[]{left, top, right, bottom});
    }
}
