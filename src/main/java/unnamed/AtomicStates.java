/*
 * Factory for AtomicStateRef holders.
 */
package unnamed;

/** Makes atomic states. */
public final class AtomicStates {
    private AtomicStates() {
    }

    public static AtomicStateRef of(Object initial) {
        return new AtomicStateRef(initial);
    }
}
