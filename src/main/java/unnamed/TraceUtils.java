/*
 * Shortens section names before passing them to android.os.Trace.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceUtils implements AutoCloseable {
    public static final String truncate(String name) {
        // A name of 124 characters or more becomes its first 124 characters plus "...", which is
        // 127 characters, the length limit Trace enforces on section names.
        return name.length() < 124 ? name : name.substring(0, 124).concat("...");
    }

    public static final void beginSection(String name) {
        Trace.beginSection(TraceNames.sanitize(truncate(name)));
    }
}
