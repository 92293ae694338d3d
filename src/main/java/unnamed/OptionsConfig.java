package unnamed;

/** A config of two flags and three numbers; TypedHolder.defaultConfig has them all off. */
public final class OptionsConfig {
    public final int mode;
    public final boolean first;
    public final boolean second;
    public final int min;
    public final int max;

    /**
     * All fields are final, so a changed option needs a new config.
     */
    public OptionsConfig(int mode, boolean first, boolean second, int min, int max) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.min = min;
        this.max = max;
    }
}
