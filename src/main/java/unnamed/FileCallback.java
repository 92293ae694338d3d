package unnamed;

/** Told the path of a saved file, or why saving failed. */
public interface FileCallback {
    void onFile(String path);

    /**
     * Called instead of onFile when saving fails.
     */
    void onError(String message, String detail);
}
