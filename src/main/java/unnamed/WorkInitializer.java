/*
 * Holds the executor, transport store, work scheduler and guard object that work initialization
 * needs, set once by the constructor; it has no behavior of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

/** The transport runtime's work initializer. */
public final class WorkInitializer {
    public final Executor executor;
    public final TransportStore store;
    public final WorkScheduler scheduler;
    public final Object guard;

    public WorkInitializer(Executor executor, TransportStore store, WorkScheduler scheduler, Object guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
