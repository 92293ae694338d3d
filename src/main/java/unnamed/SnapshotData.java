package unnamed;

/** Stored bytes of one offline map tile and whether they are gzip-compressed. */
public final class SnapshotData {
    public final byte[] bytes;
    /**
     * When true, the bytes must be gunzipped before use as tile data.
     */
    public final boolean gzip;

    public SnapshotData(byte[] bytes, boolean gzip) {
        this.bytes = bytes;
        this.gzip = gzip;
    }
}
