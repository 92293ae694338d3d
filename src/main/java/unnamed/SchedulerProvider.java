/*
 * Builds a new DefaultScheduler on each getValue call by asking the five value sources for their
 * values and casting each one to its constructor parameter type. The guard value is passed through
 * uncast.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Provides the transport runtime's scheduler. */
public final class SchedulerProvider implements ValueSource {
    public final ValueSource executorProvider;
    public final ValueSource registryProvider;
    public final ValueSource schedulerProvider;
    public final ValueSource storeProvider;
    public final ValueSource guardProvider;

    public SchedulerProvider(ValueSource executorProvider, ValueSource registryProvider, ValueSource schedulerProvider,
            ValueSource storeProvider, ValueSource guardProvider) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.schedulerProvider = schedulerProvider;
        this.storeProvider = storeProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public Object getValue() {
        // Java evaluates the arguments left to right, so the sources are asked in field order.
        // Every call asks them again. A value of the wrong type fails here with
        // ClassCastException, not when the provider is built.
        return new DefaultScheduler((Executor) executorProvider.getValue(), (BackendRegistry) registryProvider.getValue(),
                (WorkScheduler) schedulerProvider.getValue(), (TransportStore) storeProvider.getValue(), guardProvider.getValue());
    }
}
