/*
 * Holds a volatile value that is replaced through compare-and-set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A state changed atomically. */
public final class AtomicStateRef {
    /**
     * newUpdater needs a volatile instance field named "value" of a matching type, or it throws.
     */
    public static final AtomicReferenceFieldUpdater<AtomicStateRef, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(AtomicStateRef.class, Object.class, "value");
    public volatile Object value;

    public AtomicStateRef(Object value) {
        this.value = value;
    }

    /**
     * Succeeds only if the current value is the same object (==) as expected.
     */
    public boolean compareAndSet(Object expected, Object update) {
        return STATE.compareAndSet(this, expected, update);
    }
}
