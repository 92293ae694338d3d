package unnamed;

/** Where a call dispatcher reports the message of a failed call. */
public interface ErrorSink {
    /**
     * Receives only the message text, not the exception.
     */
    void report(String message);
}
