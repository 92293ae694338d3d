/*
 * Builds a new Uploader on every getValue call by reading each of the six providers and casting
 * the results to the constructor's parameter types; the guard value is passed through uncast.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Provides the transport runtime's uploader. */
public final class UploaderProvider implements ValueSource {
    /**
     * All six providers must be assigned before getValue is called.
     */
    public ValueSource contextProvider;
    public ValueSource registryProvider;
    public ValueSource storeProvider;
    public ValueSource schedulerProvider;
    public ValueSource executorProvider;
    public ValueSource guardProvider;

    @Override
    public Object getValue() {
        return new Uploader((Context) contextProvider.getValue(), (BackendRegistry) registryProvider.getValue(),
                (TransportStore) storeProvider.getValue(), (WorkScheduler) schedulerProvider.getValue(),
                (Executor) executorProvider.getValue(), guardProvider.getValue());
    }
}
