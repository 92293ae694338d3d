/*
 * A read-only iterator that forwards to delegate and casts each element to String, so a non-String
 * element throws ClassCastException; delegate must be set before use.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public Iterator delegate;

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return (String) delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
