package unnamed;

/**
 * Runnable whose kind picks its work. Kind 13 (target: the work initializer) schedules a first
 * upload attempt for every transport context that has events stored.
 */
public final class xv implements Runnable {
    public final int kind;
    public final Object target;

    public xv(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        r73 initializer = (r73) target;
        synchronized (initializer.guard) {
            for (fb context : initializer.store.loadActiveContexts()) {
                initializer.scheduler.schedule(context, 1);
            }
        }
    }
}
