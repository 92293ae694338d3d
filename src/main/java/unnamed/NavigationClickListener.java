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

    /**
     * actionId 0 and 1 push a navigation command that differs only in its boolean flag; any other
     * id sends "freeDrive" and pops the screen.
     */
    @Override
    public void onClick() {
        int id = this.actionId;
        NavigationOwner screen = this.owner;
        switch (id) {
            case 0: {
                // Fails fast when the session is null, before anything is pushed.
                screen.screenManager().push(new NavigationCommand(Objects.requireNonNull(screen.session), false));
                break;
            }
            case 1: {
                screen.screenManager().push(new NavigationCommand(Objects.requireNonNull(screen.session), true));
                break;
            }
            default: {
                CarContext session = screen.session;
                // Throws on a null session before the command is sent.
                session.getClass();
                NavigationState.sendSimpleCommand(session, "freeDrive");
                screen.screenManager().pop();
            }
        }
    }
}
