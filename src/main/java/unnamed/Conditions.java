/*
 * Throws IllegalStateException or IllegalArgumentException with the message when the condition is
 * false; the message is the first argument in both.
 */
package unnamed;

/** Checks that throw with the given message. */
public final class Conditions {
    private Conditions() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
