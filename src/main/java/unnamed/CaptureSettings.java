/*
 * Looks up a capture use case's options by their string keys and falls back to the caller's
 * default when a key is absent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A capture use case's options by key. */
public final class CaptureSettings {
    public static final String BUFFER_FORMAT = "camerax.core.imageCapture.bufferFormat";
    public static final String READER_PROVIDER = "camerax.core.imageCapture.imageReaderProxyProvider";
    public static final String INPUT_FORMAT = "camerax.core.imageInput.inputFormat";
    public final Map<String, Object> options = new HashMap<>();

    public Object retrieveOption(String key, Object defaultValue) {
        // containsKey is checked first, so a key stored with a null value gives null, not the
        // default.
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }

    public int getInputFormat() {
        return (Integer) retrieveOption(INPUT_FORMAT, 256);
    }
}
