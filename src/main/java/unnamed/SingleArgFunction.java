package unnamed;

/** A function of one argument. */
public interface SingleArgFunction {
    /**
     * Argument and result are untyped, so callers cast as they need.
     */
    Object apply(Object argument);
}
