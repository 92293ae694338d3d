package unnamed;

import androidx.car.app.navigation.NavigationManagerCallback;

/**
 * The car map screen's navigation callback: the host stopping guidance stops it on the phone, and
 * auto drive makes the phone simulate the drives that follow.
 */
public final class NavigationCallback implements NavigationManagerCallback {
    public final NavigationMapScreen screen;

    public NavigationCallback(NavigationMapScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onStopNavigation() {
        NavigationState.sendSimpleCommand(screen.getCarContext(), "stop");
    }

    @Override
    public void onAutoDriveEnabled() {
        NavigationState.simulating = true;
    }
}
