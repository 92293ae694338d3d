package unnamed;

/** Work done on a database that gives a value. */
public interface DatabaseWork {
    /**
     * Callers cast the result; its type depends on the work.
     */
    Object getValue();
}
