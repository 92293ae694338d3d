package unnamed;

/** Asks the EventDispatcher to run an action in its scope. */
public final class ActionEvent extends DispatchEvent {
    /**
     * The constructor stores the action without a null check.
     */
    public final Runnable action;

    public ActionEvent(Runnable action) {
        this.action = action;
    }
}
