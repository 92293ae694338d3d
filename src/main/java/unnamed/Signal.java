package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Completes once; actions given to whenDone run at completion (at once if already done). */
public final class Signal {
    public boolean done;
    private final List<SignalAction> actions = new ArrayList<>();

    public final void whenDone(SignalAction action) {
        if (done) {
            action.run();
        } else {
            actions.add(action);
        }
    }

    public final void complete() {
        if (done) {
            return;
        }
        // Set before the actions run, so a nested complete returns at once and a nested whenDone
        // runs instead of queuing.
        done = true;
        for (SignalAction action : actions) {
            action.run();
        }
        actions.clear();
    }
}
