package unnamed;

import androidx.car.app.navigation.model.PanModeListener;

import org.maplibre.android.geometry.LatLng;

/** Pan mode of the car map: entering it stops following the vehicle and pans from where it is. */
public final class DelegatingCallback implements PanModeListener {
    public final int kind;
    public final NavigationMapScreen screen;

    public DelegatingCallback(int kind, NavigationMapScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onPanModeChanged(boolean panning) {
        // Only entering pan mode while following has an effect; leaving pan mode, or entering it
        // again, changes nothing.
        if (panning && screen.followCamera) {
            screen.followCamera = false;
            // Panning starts from the last reported vehicle position, not from the previous camera
            // target.
            screen.cameraTarget = new LatLng(screen.navState.latitude, screen.navState.longitude);
            screen.scheduleFrame(true);
        }
    }
}
