package unnamed;

/** A camera mode setting, chosen by number. */
public final class ModeOption {
    public final int mode;

    public ModeOption(int mode) {
        // Stored unchecked; any int is accepted.
        this.mode = mode;
    }
}
