package unnamed;

/** Bytes read by index (the byte string's view for its iterator). */
public interface ByteData {
    int size();

    /**
     * index runs from 0 to size() - 1.
     */
    byte byteAt(int index);
}
