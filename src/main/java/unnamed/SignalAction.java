package unnamed;

/** Run when a Signal is done: kind 9 completes another Signal, kind 10 a KeyedCommand's signal. */
public final class SignalAction implements Runnable {
    public final int kind;
    public final Object target;

    public SignalAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 9 is treated as a KeyedCommand; a mismatched target fails with
        // ClassCastException.
        if (kind == 9) {
            ((Signal) target).complete();
        } else {
            ((KeyedCommand) target).signal.complete();
        }
    }
}
