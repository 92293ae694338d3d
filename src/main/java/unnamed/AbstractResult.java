package unnamed;

import java.util.concurrent.CancellationException;

/** A job that can be cancelled; a null cause stands for a plain cancellation. */
public interface AbstractResult {
    /**
     * Returns nothing, so callers cannot tell whether the job was still running.
     */
    void cancel(CancellationException cause);
}
