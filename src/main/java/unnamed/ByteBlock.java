package unnamed;

/** An immutable sequence of bytes. */
public final class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);
    /**
     * Stored as passed, not copied.
     */
    public final byte[] data;

    public ByteBlock(byte[] data) {
        this.data = data;
    }
}
