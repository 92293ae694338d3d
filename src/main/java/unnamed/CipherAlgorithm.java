package unnamed;

import android.content.Context;
import javax.crypto.Cipher;

/** The ciphers that protect a store's key. */
public enum CipherAlgorithm {
    /**
     * The factory ignores context and config, and each getCipher call asks for a new Cipher
     * instance.
     */
    AES_GCM_NoPadding((context, config) -> c -> Cipher.getInstance("AES/GCM/NoPadding"));

    public final Factory keyCipher;

    CipherAlgorithm(Factory keyCipher) {
        this.keyCipher = keyCipher;
    }

    /** Makes the key cipher of a store. */
    public interface Factory {
        KeyCipher create(Context context, StorageConfig config) throws Exception;
    }

    /** Gives the cipher to use. */
    public interface KeyCipher {
        Cipher getCipher(Context context) throws Exception;
    }
}
