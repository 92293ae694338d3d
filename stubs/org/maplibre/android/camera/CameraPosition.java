// Stand-in for MapLibre Native (org.maplibre.android.camera.CameraPosition): its renderer cannot load on the JVM.
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;

/** Where the camera looks: target, zoom, tilt and bearing in degrees, padding in pixels (left, top, right, bottom). */
public final class CameraPosition {
    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;
    public final double[] padding;
    public final double roll;
    public final double fov;
    public final double centerAltitude;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing, double[] padding) {
        this(target, zoom, tilt, bearing, padding, 0.0, 36.87, 0.0);
    }

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing, double[] padding, double roll, double fov, double centerAltitude) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.padding = padding;
        this.roll = roll;
        this.fov = fov;
        this.centerAltitude = centerAltitude;
    }
}
