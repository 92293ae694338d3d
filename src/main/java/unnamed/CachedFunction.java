package unnamed;

/** A function whose result for each argument is computed once and kept. */
public interface CachedFunction {
    /**
     * Makes the value for an argument that has no kept result yet.
     */
    Object compute(Object argument);
}
