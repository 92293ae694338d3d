/*
 * Walks a ByteData from first to last byte, one byte per nextByte call, with index as the cursor
 * and length as the fixed end.
 */
package unnamed;

public final class ByteArrayIterator extends BaseByteIterator {
    public final ByteData source;
    public int index;
    public final int length;

    public ByteArrayIterator(ByteData source) {
        super(4);
        this.source = source;
        this.index = 0;
        // length is read once here, so bytes the source gains later are never visited.
        this.length = source.size();
    }

    @Override
    public final byte nextByte() {
        int current = index;
        if (current < length) {
            index = current + 1;
            return source.byteAt(current);
        } else {
            Errors.noSuchElement();
            return 0;
        }
    }

    @Override
    public boolean hasNext() {
        return index < length;
    }
}
