/*
 * Wraps a caller's ArrayList, refuses null in add and set, and forwards every other operation to
 * that list. No copy is made, so changes made through the original ArrayList show here and the
 * reverse. Inherited add(Object) and addAll reach the checked add(int, Object) through
 * AbstractList.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class NonNullList extends AbstractList implements RandomAccess {

    public final ArrayList delegate;

    public NonNullList(ArrayList list) {
        // Only the list reference is checked. Nulls already in the list are kept, so the non-null
        // rule covers just the elements added through this wrapper.
        Objects.requireNonNull(list);
        this.delegate = list;
    }

    public final void add(int index, Object element) {
        if (element != null) {
            this.delegate.add(index, element);
        } else {
            // Nothing is inserted when the element is null; Errors.nullPointer reports the rejection.
            Errors.nullPointer("Element must be non-null");
        }
    }

    public final void clear() {
        this.delegate.clear();
    }

    public final boolean contains(Object element) {
        return this.delegate.contains(element);
    }

    public final boolean equals(Object other) {
        // Equality and hash come from the ArrayList, so this equals any List that holds the same
        // elements in the same order.
        return this.delegate.equals(other);
    }

    public final Object get(int index) {
        return this.delegate.get(index);
    }

    public final int hashCode() {
        return this.delegate.hashCode();
    }

    public final int indexOf(Object element) {
        return this.delegate.indexOf(element);
    }

    public final int lastIndexOf(Object element) {
        return this.delegate.lastIndexOf(element);
    }

    public final Object remove(int index) {
        return this.delegate.remove(index);
    }

    public final boolean removeAll(Collection collection) {
        return this.delegate.removeAll(collection);
    }

    public final boolean retainAll(Collection collection) {
        return this.delegate.retainAll(collection);
    }

    public final Object set(int index, Object element) {
        if (element != null) {
            return this.delegate.set(index, element);
        }
        // After Errors.nullPointer the list is unchanged, and null is returned in place of a
        // previous element.
        Errors.nullPointer("Element must be non-null");
        return null;
    }

    public final int size() {
        return this.delegate.size();
    }

    public final Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override
    public final boolean remove(Object element) {
        return delegate.remove(element);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return delegate.toArray(array);
    }
}
