package unnamed;

import java.util.concurrent.Executor;

/** The transport runtime's work initializer: X is its executor. */
public final class r73 {
    public final Executor X;
    public final TransportStore store;
    public final WorkScheduler scheduler;
    public final Object guard;

    public r73(Executor X, TransportStore store, WorkScheduler scheduler, Object guard) {
        this.X = X;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
