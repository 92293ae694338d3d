/*
 * Callback pair that reports whether an operation succeeded or failed, with no payload.
 */
package unnamed;

public interface StatusListener {

    void onSuccess();

    void onFailure();
}
