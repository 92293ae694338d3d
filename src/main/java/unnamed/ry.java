package unnamed;

/** Builds the exception a data encoder throws for a value it cannot encode. */
public final class ry {
    private ry() {
    }

    public static RuntimeException j(Object value) {
        return HashFormat.unsupported(value);
    }
}
