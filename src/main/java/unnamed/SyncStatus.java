package unnamed;

/** A store's data as read, with its version. */
public final class SyncStatus {
    public final Object data;
    /**
     * Kept with the data it was read with; nothing here compares versions.
     */
    public final int version;

    public SyncStatus(Object data, int version) {
        this.data = data;
        this.version = version;
    }
}
