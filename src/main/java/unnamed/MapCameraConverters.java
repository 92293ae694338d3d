package unnamed;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

public abstract class MapCameraConverters {

    public static final CameraPositionState toCameraPositionState(CameraPosition cameraPosition) {
        double d = cameraPosition.bearing;
        LatLng latLng = cameraPosition.target;
        // Argument order is target, bearing, altitude, tilt, roll, fov, zoom, padding.
        return new CameraPositionState(latLng, d, cameraPosition.centerAltitude, cameraPosition.tilt, cameraPosition.roll, cameraPosition.fov, cameraPosition.zoom, cameraPosition.padding);
    }

    public static final PaddedBounds toPaddedBounds(LatLngBounds latLngBounds, int i) {
        // Uses the same padding on all four sides. For example, 16 gives 16, 16, 16, 16.
        return new PaddedBounds(latLngBounds, i, i, i, i);
    }

    public static final CameraPositionState toCameraPadding(double d, double d2, double d3, double d4) {
        // Only padding carries a value, in the order given. The target is null and every other
        // field is -1.
        return new CameraPositionState(null, -1.0d, -1.0d, -1.0d, -1.0d, -1.0d, -1.0d, new double[]{d, d2, d3, d4});
    }
}
