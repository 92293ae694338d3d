// Stand-in for MapLibre Native (org.maplibre.android.maps.Projection): its renderer cannot load on the JVM.
package org.maplibre.android.maps;

import android.graphics.PointF;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

/**
 * Turns positions into view pixels for the map's camera: Web Mercator with 512-pixel tiles, turned
 * by the bearing about the padded centre. Tilt is left out.
 */
public class Projection {
    private final MapView view;
    private final MapLibreMap map;

    Projection(MapView view, MapLibreMap map) {
        this.view = view;
        this.map = map;
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        double scale = 512.0 * Math.pow(2.0, camera.zoom) / (2.0 * Math.PI) * view.getResources().getDisplayMetrics().density;
        double dx = Math.toRadians(location.getLongitude() - camera.target.getLongitude()) * scale;
        double dy = (mercatorY(camera.target.getLatitude()) - mercatorY(location.getLatitude())) * scale;
        double bearing = Math.toRadians(camera.bearing);
        double[] padding = camera.padding != null ? camera.padding : new double[4];
        double centerX = (view.getWidth() + padding[0] - padding[2]) / 2.0;
        double centerY = (view.getHeight() + padding[1] - padding[3]) / 2.0;
        return new PointF((float) (centerX + dx * Math.cos(bearing) + dy * Math.sin(bearing)),
                (float) (centerY - dx * Math.sin(bearing) + dy * Math.cos(bearing)));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4.0 + Math.toRadians(latitude) / 2.0));
    }
}
