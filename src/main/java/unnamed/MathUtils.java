package unnamed;

/** Number range helpers (Kotlin's coerceIn). */
public final class MathUtils {
    private MathUtils() {
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static double coerceIn(double value, double min, double max) {
        return clamp(value, min, max);
    }

    public static IndexRange until(int start, int end) {
        return new IndexRange(start, end);
    }
}
