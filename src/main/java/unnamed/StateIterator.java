/*
 * Lets a subclass produce elements lazily: its advance() stores nextValue and sets state 1, or
 * sets state 2 once no elements remain. hasNext looks at most one element ahead and caches it, and
 * next either returns the cached element or computes one.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

// state: 0 = not computed, 1 = value ready, 2 = done, 3 = computing or failed
public abstract class StateIterator implements Iterator, KMappedMarker {
    public int state;
    public Object nextValue;

    public abstract void advance();

    @Override
    public final boolean hasNext() {
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    return false;
                }
                ErrorReporter.warn("hasNext called when the iterator is in the FAILED state.");
                return false;
            }
            return true;
        }
        // Setting state 3 before advance means that if advance throws or sets neither 1 nor 2,
        // later hasNext calls warn and return false.
        state = 3;
        advance();
        return state == 1;
    }

    @Override
    public final Object next() {
        if (state == 1) {
            // Resetting state to 0 makes the next hasNext call compute the following element.
            state = 0;
            return nextValue;
        }
        if (state != 2) {
            state = 3;
            advance();
            if (state == 1) {
                state = 0;
                return nextValue;
            }
        }

        // This call is reached once the iterator is exhausted or has failed.
        Errors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
