package unnamed;

import java.util.regex.Matcher;

/** One regex match found in a text. */
public final class MatchHit {
    /**
     * input is the text the matcher ran over, so group offsets index into it.
     */
    public final Matcher matcher;
    public final CharSequence input;

    public MatchHit(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
