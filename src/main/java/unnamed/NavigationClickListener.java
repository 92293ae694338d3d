/*
 * Click handler whose action is chosen by actionId. Ids 0 and 1 push a NavigationCommand built
 * from the owner's car context, with false or true as its flag. Any other id sends the freeDrive
 * command through NavigationState and then pops the owner's screen.
 */
package unnamed;

import androidx.car.app.CarContext;

import java.util.Objects;

public final class NavigationClickListener implements ClickListener {
    public final NavigationOwner owner;
    public final int actionId;

    public NavigationClickListener(NavigationOwner owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public void onClick() {
        int id = this.actionId;
        NavigationOwner screen = this.owner;
        switch (id) {
            case 0: {
                // Fails fast when the car context is null, before anything is pushed.
                screen.getScreenManager().push(new NavigationCommand(Objects.requireNonNull(screen.carContext), false));
                break;
            }
            case 1: {
                screen.getScreenManager().push(new NavigationCommand(Objects.requireNonNull(screen.carContext), true));
                break;
            }
            default: {
                CarContext carContext = screen.carContext;
                // Throws on a null car context before the command is sent.
                carContext.getClass();
                NavigationState.sendSimpleCommand(carContext, "freeDrive");
                // The pop comes after the send, so if sending throws, the screen stays on the
                // stack.
                screen.getScreenManager().pop();
            }
        }
    }
}
