package unnamed;

import java.util.Objects;

/** Checks of a value handed in. */
public final class ValueChecks {
    private ValueChecks() {
    }

    public static void check(Object value) {
        // Throws NullPointerException for null; any non-null value passes with no further check.
        Objects.requireNonNull(value);
    }
}
