/*
 * Builds a new WorkInitializer on each getValue call from four providers. All four public fields
 * must be set before the first call, because an unset one is null.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Provides the transport runtime's work initializer. */
public final class InitializerProvider implements ValueSource {
    public ValueSource executorProvider;
    public ValueSource storeProvider;
    public ValueSource schedulerProvider;
    public ValueSource guardProvider;

    @Override
    public Object getValue() {
        // Every provider is asked again on each call, so whether results share instances depends
        // on those providers.
        return new WorkInitializer((Executor) executorProvider.getValue(), (TransportStore) storeProvider.getValue(),
                (WorkScheduler) schedulerProvider.getValue(), guardProvider.getValue());
    }
}
