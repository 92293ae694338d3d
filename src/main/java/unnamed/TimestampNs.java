/*
 * Immutable wrapper that gives a long a distinct type, with value-based equality and hashing.
 */
package unnamed;

public final class TimestampNs {
    public final long value;

    public TimestampNs(long value) {
        this.value = value;
    }

    /**
     * The static form formats a raw long the same way toString does, without creating a wrapper.
     */
    public static String format(long value) {
        return "TimestampNs(value=" + value + ")";
    }

    public final boolean equals(Object obj) {
        return (obj instanceof TimestampNs) && this.value == ((TimestampNs) obj).value;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return format(this.value);
    }
}
