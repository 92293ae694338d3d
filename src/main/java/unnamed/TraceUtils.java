package unnamed;

import android.os.Trace;

public abstract class TraceUtils implements AutoCloseable {
    /**
     * Names of 124 characters or more are cut to 124 and "..." is added, so the result never
     * exceeds 127 characters.
     */
    public static final String truncate(String str) {
        return str.length() < 124 ? str : str.substring(0, 124).concat("...");
    }

    public static final void beginSection(String str) {
        Trace.beginSection(TraceNames.sanitize(truncate(str)));
    }
}
