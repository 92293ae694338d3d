package unnamed;

/** A range of text with a meaning for speech: spelled out, or in a language. */
public class TextSpan {
    public final Kind kind;
    public final int start;
    /**
     * start and end are stored as given, with no order or range check.
     */
    public final int end;

    public TextSpan(Kind kind, int start, int end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    /** What a span says about its text. */
    public enum Kind {
        SPELLOUT, LOCALE
    }
}
