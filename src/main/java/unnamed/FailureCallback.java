/*
 * Callback that receives the exception when an operation fails.
 */
package unnamed;

public interface FailureCallback {
    public void onFailure(Exception exception);
}
