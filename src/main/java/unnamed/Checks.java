/*
 * Throws IllegalArgumentException for a false condition or an unsupported value, with the value
 * appended to the prefix in the message.
 */
package unnamed;

/** Argument checks that throw IllegalArgumentException. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void failUnsupported(String prefix, Object value) {
        throw new IllegalArgumentException(prefix + value);
    }
}
