/*
 * Names a single storage cipher and parses stored names into it.
 */
package unnamed;

public enum StorageCipherType {

    AES_GCM_NoPadding;

    StorageCipher storageCipher;
    final int minVersionCode = 23;

    public static StorageCipherType fromString(String name) {
        // legacy cipher names fall back to AES_GCM_NoPadding
        if ("AES_GCM_NoPadding_BIOMETRIC".equals(name)) {
            return AES_GCM_NoPadding;
        }
        if ("AES_CBC_PKCS7Padding".equals(name)) {
            return AES_GCM_NoPadding;
        }
        // Any other name goes to Enum.valueOf, which throws for unknown names and for null.
        return valueOf(name);
    }
}
