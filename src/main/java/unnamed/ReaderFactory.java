package unnamed;

/** Makes image readers. */
public final class ReaderFactory {
    private ReaderFactory() {
    }

    /** A reader of its own, not shared with the camera's capture results. */
    public static ReaderProxy createIsolated(int width, int height, int format, int maxImages) {
        // Each call makes a new reader; nothing is cached.
        return new MetadataReader(width, height, format, maxImages);
    }
}
