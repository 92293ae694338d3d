package unnamed;

/** Supplies a value each time get is called. */
public interface BaseProvider {
    /**
     * May give a new or the same value each call; callers must not assume either.
     */
    Object get();
}
