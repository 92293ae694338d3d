/*
 * Performs one map button's action on the shared NavigationMapScreen fields. It changes the zoom
 * offset or the camera-follow state and then requests a new frame, except when starting
 * navigation, which only sends a command.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Map buttons of the car map screen: 3 zooms in, 0 zooms out, 1 recentres, 2 starts the previewed route. */
public final class ScreenTask implements Function0 {
    public final NavigationMapScreen screen;
    public final int kind;

    public ScreenTask(NavigationMapScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        NavigationMapScreen screen = this.screen;
        // Any kind other than 0, 1 and 2 falls into default and zooms in, so kind 3 lands there.
        switch (kind) {
            case 0:
                screen.zoomAdjustment -= 1.0d;
                break;
            case 1:
                // Recentring clears both the manual target and the zoom offset along with turning
                // following back on.
                screen.followCamera = true;
                screen.cameraTarget = null;
                screen.zoomAdjustment = 0.0d;
                break;
            case 2:
                NavigationState.sendSimpleCommand(screen.getCarContext(), "startNavigation");
                // Returns before scheduleFrame because no screen field changed.
                return null;
            default:
                screen.zoomAdjustment += 1.0d;
                break;
        }
        // Button presses pass true, while the position listener passes false.
        screen.scheduleFrame(true);
        return null;
    }
}
