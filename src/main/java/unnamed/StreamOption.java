package unnamed;

/** What a camera stream is used for. */
public enum StreamOption {
    /**
     * The only option; StreamOptions.DEFAULT is this same constant.
     */
    DEFAULT
}
