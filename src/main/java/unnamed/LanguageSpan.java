package unnamed;

/** A range of text in a given language. */
public final class LanguageSpan extends TextSpan {
    public final String language;

    public LanguageSpan(int start, int end, String language) {
        // Every language span has kind LOCALE. Start and end pass through unchanged.
        super(Kind.LOCALE, start, end);
        this.language = language;
    }
}
