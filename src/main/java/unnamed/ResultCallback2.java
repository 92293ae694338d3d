package unnamed;

/**
 * Receives either a result or an error.
 */
public interface ResultCallback2 {
    void onSuccess(Object r);

    void onError(Throwable error);
}
