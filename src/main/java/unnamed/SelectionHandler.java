package unnamed;

import java.util.HashMap;

/** Holds the registry of stored selections, by key, guarded by its lock. */
public final class SelectionHandler {
    public final Registry registry = new Registry();

    public static final class Registry {
        public final Object lock = new Object();
        /**
         * HashMap is not thread-safe. Read and write it only while holding lock.
         */
        public final HashMap<SelectionKey, Object> selections = new HashMap<>();
    }
}
