package unnamed;

import java.util.concurrent.Executor;

/** The transport runtime's scheduler and what it works with. */
public final class u20 {
    public final Executor executor;
    public final BackendRegistry registry;
    public final WorkScheduler workScheduler;
    public final TransportStore store;
    public final Object guard;

    public u20(Executor executor, BackendRegistry registry, WorkScheduler workScheduler, TransportStore store, Object guard) {
        this.executor = executor;
        this.registry = registry;
        this.workScheduler = workScheduler;
        this.store = store;
        this.guard = guard;
    }
}
