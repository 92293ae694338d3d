/*
 * Throws UnsupportedOperationException, either bare or with message followed by the string form of
 * subject.
 */
package unnamed;

/** Unsupported-operation failures. */
public final class Failures {
    private Failures() {
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void report(String message, Object subject) {
        throw new UnsupportedOperationException(message + subject);
    }
}
