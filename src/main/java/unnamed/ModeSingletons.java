/*
 * Four distinct Mode instances with no state, so they can be told apart only by reference
 * identity.
 */
package unnamed;

public final class ModeSingletons implements Mode {
    public static final ModeSingletons FIRST = new ModeSingletons();
    public static final ModeSingletons SECOND = new ModeSingletons();
    public static final ModeSingletons THIRD = new ModeSingletons();
    public static final ModeSingletons FOURTH = new ModeSingletons();
}
