package unnamed;

import androidx.car.app.model.OnClickListener;

/**
 * Single abstract method, so it can be supplied as a lambda; a car row's or action's click listener.
 */
public interface ClickListener extends OnClickListener {
    void onClick();
}
