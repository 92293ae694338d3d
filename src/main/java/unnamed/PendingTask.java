/*
 * Callback run once authentication succeeds. onSuccess encrypts the app key with the cipher given
 * at construction and passes the bytes to the NodeHandler. A failure from authentication or from
 * encryption goes to that same handler's onError.
 */
package unnamed;

import javax.crypto.Cipher;

/** The step after authentication: re-protects the app key with the new cipher and hands it on. */
public final class PendingTask implements SecurePreferencesCallback {
    public final MapPluginHandler owner;
    public final StorageConfig config;
    public final Cipher cipher;
    public final byte[] appKey;
    public final NodeHandler callback;
    public final int kind;

    public PendingTask(MapPluginHandler owner, StorageConfig config, Cipher cipher, byte[] appKey, NodeHandler callback, int kind) {
        this.owner = owner;
        this.config = config;
        this.cipher = cipher;
        this.appKey = appKey;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            // The authentication result itself is ignored. An exception from doFinal is routed to
            // onError instead of escaping.
            callback.onSuccess(cipher.doFinal(appKey));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        callback.onError(error);
    }
}
