/*
 * Presents a ListIterator as a forward Iterator by stepping backward. Started at the list's size,
 * it yields the elements from last to first.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/** Walks a list iterator backwards. */
public final class ReversedListIterator implements Iterator<Object> {
    public final ListIterator<?> delegate;

    public ReversedListIterator(ListIterator<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        return delegate.previous();
    }
}
