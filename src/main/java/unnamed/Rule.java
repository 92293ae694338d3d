package unnamed;

/**
 * Gives the key a type is ordered by.
 */
public interface Rule {
    /**
     * Types are ordered by the key returned here, not by themselves.
     */
    Object key(Object type);
}
