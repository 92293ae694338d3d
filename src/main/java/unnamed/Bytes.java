package unnamed;

/** An immutable byte string; a plain one holds its bytes and is always balanced. */
public class Bytes {
    private final byte[] data;

    public Bytes(byte[] data) {
        // The array is copied so later changes to the caller's array cannot alter this string.
        this.data = data.clone();
    }

    public int size() {
        return data.length;
    }

    public boolean isBalanced() {
        return true;
    }

    public int depth() {
        return 0;
    }

    public byte[] toByteArray() {
        return data.clone();
    }
}
