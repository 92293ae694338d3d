/*
 * Callback that receives either a result through onSuccess or a Throwable through onError.
 */
package unnamed;

public interface SecurePreferencesCallback {
    void onSuccess(Object r);

    void onError(Throwable error);
}
