package unnamed;

/** String helpers: trimming, dropping the last character and finding a character. */
public final class to2 {
    private to2() {
    }

    /** The text without its leading and trailing whitespace. */
    public static CharSequence H(CharSequence text) {
        return text.toString().trim();
    }

    /** The text less its last character. */
    public static String l(String text) {
        return text.substring(0, Math.max(0, text.length() - 1));
    }

    /** The index of the character from startIndex on, or -1; the mask marks defaulted arguments. */
    public static int o(CharSequence text, char c, int startIndex, int mask) {
        return text.toString().indexOf(c, startIndex);
    }
}
