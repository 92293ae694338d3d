package unnamed;

/** The failed outcome of a call, holding what it threw. */
public final class ResultFailure {
    /**
     * Held as Throwable, so errors as well as exceptions fit.
     */
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
