package unnamed;

/** The version of the metadata format. */
public final class MetadataRevision {
    public final int major;
    public final int minor;

    public MetadataRevision(int major, int minor) {
        // Stored unchecked; no ordering between revisions is defined here.
        this.major = major;
        this.minor = minor;
    }
}
