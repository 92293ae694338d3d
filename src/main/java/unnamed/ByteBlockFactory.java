/*
 * Builds ByteBlocks from the UTF-8 encoding of a string.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Makes ByteBlocks. */
public final class ByteBlockFactory {
    public static ByteBlock encodeUtf8(String text) {
        return new ByteBlock(text.getBytes(StandardCharsets.UTF_8));
    }
}
