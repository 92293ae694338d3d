/*
 * Merges the requested values with the map's camera at the moment the update is applied, so a
 * caller can change only some of them, such as the zoom, and keep the rest.
 */
package unnamed;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;

/** A camera update to a position; a null target, a null padding or a value of -1 keeps the map's current one. */
public final class CameraPositionState implements CameraUpdate {
    public final LatLng target;
    public final double bearing;
    public final double altitude;
    public final double tilt;
    public final double roll;
    public final double fov;
    public final double zoom;
    public final double[] padding;

    public CameraPositionState(LatLng target, double bearing, double altitude, double tilt, double roll, double fov, double zoom, double[] padding) {
        this.target = target;
        this.bearing = bearing;
        this.altitude = altitude;
        this.tilt = tilt;
        this.roll = roll;
        this.fov = fov;
        this.zoom = zoom;
        this.padding = padding;
    }

    @Override
    public CameraPosition getCameraPosition(MapLibreMap map) {
        // The camera is read at apply time, so a -1 zoom on a map at zoom 10 gives 10 while 14
        // gives 14; only exactly -1.0 counts. The CameraPosition constructor takes target, zoom,
        // tilt, bearing, padding, roll, fov and altitude, in an order unlike the fields'. A -1
        // altitude falls back to centerAltitude.
        CameraPosition now = map.getCameraPosition();
        return new CameraPosition(target != null ? target : now.target, zoom == -1.0 ? now.zoom : zoom,
                tilt == -1.0 ? now.tilt : tilt, bearing == -1.0 ? now.bearing : bearing, padding != null ? padding : now.padding,
                roll == -1.0 ? now.roll : roll, fov == -1.0 ? now.fov : fov, altitude == -1.0 ? now.centerAltitude : altitude);
    }
}
