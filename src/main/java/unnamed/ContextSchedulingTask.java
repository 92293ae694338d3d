package unnamed;

/**
 * Runnable whose kind picks its work. Kind 13 (target: the work initializer) schedules a first
 * upload attempt for every transport context that has events stored.
 */
public final class ContextSchedulingTask implements Runnable {
    public final int kind;
    public final Object target;

    public ContextSchedulingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only a work-initializer target is handled; any other target fails this cast with
        // ClassCastException.
        WorkInitializer initializer = (WorkInitializer) target;
        // Holding the guard keeps loading and scheduling from interleaving with other code that
        // locks the same object.
        synchronized (initializer.guard) {
            for (TransportContext context : initializer.store.loadActiveContexts()) {
                initializer.scheduler.schedule(context, 1);
            }
        }
    }
}
