/*
 * Wraps a ValueSource so that its value is computed once, under a lock, and then returned from a
 * field.
 */
package unnamed;

/** Wraps a provider so that its value is made once and then reused. */
public final class CachedProviders {
    private CachedProviders() {
    }

    public static ValueSource cached(ValueSource source) {
        return new Cached(source);
    }

    private static final class Cached implements ValueSource {
        private ValueSource source;
        /**
         * Volatile, so that a value published in the lock is seen by the unlocked read.
         */
        private volatile Object value;

        Cached(ValueSource source) {
            this.source = source;
        }

        @Override
        public Object getValue() {
            Object result = value;
            // Fast path: once a non-null value is stored, no lock is taken.
            if (result == null) {
                synchronized (this) {
                    // Read again under the lock because another thread may have filled it
                    // meanwhile.
                    result = value;
                    if (result == null) {
                        result = source.getValue();
                        value = result;
                        // The source is dropped once the value is stored, so it can be garbage
                        // collected.
                        source = null;
                    }
                }
            }
            return result;
        }
    }
}
