package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Argument checks that throw IllegalArgumentException, and the unmatched-branch thrower. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failUnsupported(String prefix, Object value) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
