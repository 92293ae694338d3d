package unnamed;

import java.io.Closeable;

/** Closes a resource after its block failed; a close failure is added to the block's failure. */
public final class Closeables {
    private Closeables() {
    }

    /**
     * cause must be non-null. A close failure, even an Error, is attached to it rather than
     * thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
