package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

/** Values kept encrypted in the app's shared preferences, with the store's options. */
public final class SecureStorage {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public final Context context;
    public final SharedPreferences preferences;
    public final Options options;

    public SecureStorage(Context context, String preferencesName, Options options) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app's user id.
        this.preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        this.options = options;
    }

    public void deleteAll(CallRecord call, SecurePreferencesCallback callback) {
        // apply writes to disk in the background, so success is reported before the write
        // finishes.
        preferences.edit().clear().apply();
        callback.onSuccess(null);
    }

    /** A failed step is tried again only when a cipher failed, which a fresh key may cure. */
    public static boolean shouldRetry(SecureStorage storage, String operation, String key, Exception error) {
        // Errors that are not GeneralSecurityException are logged but not retried.
        boolean retry = error instanceof GeneralSecurityException;
        // Only the operation and the key are logged, not the stored value.
        Log.w("FlutterSecureStorage", operation + " of " + key + " failed" + (retry ? ", retrying" : ""), error);
        return retry;
    }

    /** This host has no biometric prompt, so authentication fails. */
    public void authenticate(Cipher cipher, PendingTask task) {
        // This fails on every call, so no step that needs the biometric prompt can complete here.
        task.onError(new Exception("Biometric authentication is not available"));
    }

    /** How the store behaves on failures. */
    public static final class Options {
        public final boolean resetOnError;

        public Options(boolean resetOnError) {
            this.resetOnError = resetOnError;
        }
    }
}
