package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/** Throwers for failed checks (each throws, except unsupported, which returns the exception). */
public final class Errors {
    private Errors() {
    }

    /** A rejected null element. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void rejectMissingIcon(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void rejectType(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static RuntimeException unsupported(Object value) {
        return HashFormat.unsupported(value);
    }
}
