package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.car.app.CarAppService;
import androidx.car.app.Screen;
import androidx.car.app.Session;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * One car connection: it opens on the navigation map screen, and while it lives the phone side
 * reads the car as connected (NavigationState.commandSent).
 */
public final class NavigationSession extends Session implements DefaultLifecycleObserver {
    /**
     * Observes its own lifecycle, so onCreate and onDestroy below run as the car connection opens
     * and closes. The service is not kept.
     */
    public NavigationSession(CarAppService service) {
        getLifecycle().addObserver(this);
    }

    @NonNull
    @Override
    public Screen onCreateScreen(@NonNull Intent intent) {
        return new NavigationMapScreen(getCarContext());
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        NavigationState.commandSent = true;
        NavigationState.recordEvent("car_connected");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // A disconnect also clears simulating, so the next connection never starts mid-simulation.
        NavigationState.commandSent = false;
        NavigationState.simulating = false;
        NavigationState.recordEvent("car_disconnected");
    }
}
