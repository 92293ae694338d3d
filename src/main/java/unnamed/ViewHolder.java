package unnamed;

import android.graphics.Rect;

import androidx.car.app.SurfaceCallback;
import androidx.car.app.SurfaceContainer;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

import kotlin.ranges.RangesKt;

/**
 * A kind-tagged value; as a declaration visitor its value is the renderer, and type 8 visits nothing.
 * Type 19 is the car map screen's surface callback: it keeps the surface, its size and the visible
 * areas on the screen, and pans the camera.
 */
public final class ViewHolder implements SurfaceCallback {
    public final int type;
    public final Object value;

    public ViewHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public void onSurfaceAvailable(SurfaceContainer container) {
        // The surface callbacks cast value without a check, so they only work when value is a
        // NavigationMapScreen; anything else throws ClassCastException.
        NavigationMapScreen screen = (NavigationMapScreen) value;
        screen.resetSession();
        screen.surface = container.getSurface();
        screen.viewWidth = container.getWidth();
        screen.viewHeight = container.getHeight();
        screen.densityDpi = container.getDpi();
        screen.drawBlankFrame();
        screen.scheduleFrame(true);
    }

    @Override
    public void onVisibleAreaChanged(Rect visibleArea) {
        NavigationMapScreen screen = (NavigationMapScreen) value;
        screen.overrideRect.set(visibleArea);
        screen.scheduleFrame(true);
    }

    @Override
    public void onStableAreaChanged(Rect stableArea) {
        NavigationMapScreen screen = (NavigationMapScreen) value;
        screen.paddingRect.set(stableArea);
        screen.scheduleFrame(true);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceContainer container) {
        NavigationMapScreen screen = (NavigationMapScreen) value;
        screen.resetSession();
        screen.surface = null;
    }

    // Moves the camera target by the dragged pixels at the current zoom (Web Mercator).
    @Override
    public void onScroll(float distanceX, float distanceY) {
        NavigationMapScreen screen = (NavigationMapScreen) value;
        CameraPosition camera = screen.buildCameraPosition();
        // The floor of 0.01 keeps the east-west step finite near the poles, where the cosine goes
        // to zero.
        double cosLat = Math.max(0.01d, Math.cos(Math.toRadians(camera.target.getLatitude())));
        // 156543.03392 m/px is the zoom-0 equator scale. Example: at zoom 10, latitude 0 and 160
        // dpi it gives 156543.03392 / 1024 ≈ 152.9 m per pixel; 160 / densityDpi converts to this
        // screen's pixels.
        double metersPerPixel = 156543.03392d * cosLat / Math.pow(2.0d, camera.zoom) * 160.0d / screen.densityDpi;
        // One degree of latitude is taken as 111320 m; a positive distanceY moves the target
        // south.
        double lat = camera.target.getLatitude() - distanceY * metersPerPixel / 111320.0d;
        double lon = camera.target.getLongitude() + distanceX * metersPerPixel / (111320.0d * cosLat);
        screen.followCamera = false;
        // Latitude is held within ±85, inside the Web Mercator range; longitude is not wrapped.
        screen.cameraTarget = new LatLng(RangesKt.coerceIn(lat, -85.0d, 85.0d), lon);
        screen.scheduleFrame(false);
    }
}
