package unnamed;

/** A failed outcome (Kotlin's Result.Failure): the exception that a runCatching block caught. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        // Whatever Throwable the block threw, errors included.
        this.exception = exception;
    }
}
