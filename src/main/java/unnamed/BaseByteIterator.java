package unnamed;

import java.util.Iterator;

/**
 * Read-only iterator over bytes; next boxes nextByte. kind is the role number its subclass
 * passes.
 */
public abstract class BaseByteIterator implements Iterator {
    public final int kind;

    public BaseByteIterator(int kind) {
        this.kind = kind;
    }

    public abstract byte nextByte();

    @Override
    public final Object next() {
        // Boxes to Byte; call nextByte to avoid boxing.
        return nextByte();
    }

    @Override
    public final void remove() {
        // Removal is never allowed.
        throw new UnsupportedOperationException();
    }
}
