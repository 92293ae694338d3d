/*
 * Bundles the executor, backend registry, work scheduler, event store and a lock object that the
 * transport runtime's scheduler works with. It only holds them and has no logic of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

/** The transport runtime's scheduler and what it works with. */
public final class DefaultScheduler {
    public final Executor executor;
    public final BackendRegistry registry;
    public final WorkScheduler workScheduler;
    public final TransportStore store;
    public final Object guard;

    public DefaultScheduler(Executor executor, BackendRegistry registry, WorkScheduler workScheduler, TransportStore store, Object guard) {
        this.executor = executor;
        this.registry = registry;
        this.workScheduler = workScheduler;
        this.store = store;
        this.guard = guard;
    }
}
