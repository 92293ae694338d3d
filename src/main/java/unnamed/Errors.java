/*
 * Each method throws a new exception and never returns normally, so code after a call is never
 * reached. Where a message is given, it becomes the exception's message.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/** Throwers for failed checks. */
public final class Errors {
    private Errors() {
    }

    /** A rejected null element. */
    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Throws Kotlin's NoWhenBranchMatchedException, raised when a when expression matches no
     * branch.
     */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
