/*
 * Holds the standard Base64 alphabet as 64 UTF-8 bytes, built once in the static initialiser,
 * where the index of each byte is its 6-bit value.
 */
package unnamed;

public abstract class Base64Tables {
    public static final byte[] standardAlphabet;
    static {
        // Reading ByteBlock.EMPTY makes ByteBlock initialise before the factory is called.
        ByteBlock unused = ByteBlock.EMPTY;
        standardAlphabet = ByteBlockFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // the URL-safe alphabet is built but not kept
        ByteBlockFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
