/*
 * Signals cancellation with a message but no stack: filling in the trace only installs an empty
 * array, so creating and throwing one skips capturing frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationWithoutStackTrace extends CancellationException {
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public CancellationWithoutStackTrace(String message) {
        super(message);
    }
}
