/*
 * Static helpers that always throw: either an IllegalArgumentException whose text is message
 * followed by target, or an UnsupportedOperationException.
 */
package unnamed;

/** Failures of a capture setup. */
public class Support {
    public static void throwMissingOption(String message, String target) {
        throw new IllegalArgumentException(message + target);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException("ImageReaderProxyProvider is not supported");
    }
}
