package unnamed;

/** String prefix tests and replacement (Kotlin's startsWith and replace). */
public final class StringPrefixes {
    private StringPrefixes() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return ignoreCase ? text.regionMatches(true, 0, prefix, 0, prefix.length()) : text.startsWith(prefix);
    }

    public static boolean startsWithOptionalCase(String text, String prefix, boolean ignoreCase) {
        return startsWith(text, prefix, ignoreCase);
    }

    /** Replaces every occurrence of oldValue, case-sensitively. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
