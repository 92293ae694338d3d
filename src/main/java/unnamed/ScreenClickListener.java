package unnamed;

/** Clicks on the car map screen: kind 0 retries the map, 1 and 2 open the places menu (1 while navigating). */
public final class ScreenClickListener implements ClickListener {
    public final NavigationMapScreen screen;
    public final int kind;

    public ScreenClickListener(NavigationMapScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        // Retry clears the error flag and drops the session, so the next frame opens the map anew.
        if (kind == 0) {
            screen.signInPrompt = false;
            screen.resetSession();
            screen.scheduleFrame(true);
            screen.invalidate();
        } else {
            // kind == 1 tells the places menu that it opens while navigating.
            screen.getScreenManager().push(new NavigationOwner(screen.getCarContext(), kind == 1));
        }
    }
}
