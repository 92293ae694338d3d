package unnamed;

/** Trace section names as the platform takes them: at most 127 characters. */
public final class TraceNames {
    private TraceNames() {
    }

    public static String sanitize(String name) {
        // Example: a 200-character name keeps its first 127 characters; a null name throws
        // NullPointerException.
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
