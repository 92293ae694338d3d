package unnamed;

/**
 * A way of placing the logo and attribution on a snapshot, tried in turn: 0 logo with the long
 * text, 1 logo with the short text, 2 long text only, 3 nothing, 4 short text only, 5 small logo
 * with the long text, 6 small logo with the short text.
 */
public final class LogoPosition {
    /**
     * Meant to be one of 0 to 6 as listed above; the constructor does not check the range.
     */
    public final int code;

    public LogoPosition(int code) {
        this.code = code;
    }
}
