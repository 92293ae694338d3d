/*
 * Holds what the upload step works with: the context, backend registry, transport store, work
 * scheduler, executor and a guard object. The constructor sets each field once, and the class has
 * no behavior of its own.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** The transport runtime's uploader and what it works with. */
public final class Uploader {
    public final Context context;
    public final BackendRegistry registry;
    public final TransportStore store;
    public final WorkScheduler workScheduler;
    public final Executor executor;
    public final Object guard;

    public Uploader(Context context, BackendRegistry registry, TransportStore store, WorkScheduler workScheduler, Executor executor, Object guard) {
        this.context = context;
        this.registry = registry;
        this.store = store;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.guard = guard;
    }
}
