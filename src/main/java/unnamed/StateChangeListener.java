package unnamed;

import kotlin.jvm.functions.Function0;

/** The car map screen's listener on NavigationState: a position update redraws the map frame. */
public final class StateChangeListener implements Function0 {
    public final NavigationMapScreen screen;
    public final int kind;
    public final Object context;

    public StateChangeListener(NavigationMapScreen screen, int kind, Object context) {
        this.screen = screen;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Copies the shared state before scheduling, so the frame draws the latest position; kind
        // and context are never read.
        screen.navState = NavigationState.state;
        screen.scheduleFrame(false);
        return null;
    }
}
