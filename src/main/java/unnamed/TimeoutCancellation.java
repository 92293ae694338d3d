package unnamed;

import java.util.concurrent.CancellationException;

/** The cancellation of a coroutine whose time ran out; coroutine is the one that timed out. */
public final class TimeoutCancellation extends CancellationException {
    /**
     * Transient, so a serialized copy of this exception loses the coroutine.
     */
    public final transient JobCore coroutine;

    public TimeoutCancellation(String message, JobCore coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
