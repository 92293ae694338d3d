package unnamed;

import java.util.concurrent.Executors;

/** Provides the transport runtime's executor: one background thread. */
public enum ExecutorModule implements ValueSource {
    INSTANCE;

    @Override
    public Object getValue() {
        // Each call makes a new single-thread executor, and nothing here caches it.
        return Executors.newSingleThreadExecutor();
    }
}
