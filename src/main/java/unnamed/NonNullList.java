package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * List view that refuses null elements and passes everything else through to the backing list.
 */
public final class NonNullList extends AbstractList implements RandomAccess {

    public final ArrayList delegate;

    /**
     * The list is wrapped, not copied, so direct changes to it bypass the null check.
     */
    public NonNullList(ArrayList arrayList) {
        Objects.requireNonNull(arrayList);
        this.delegate = arrayList;
    }

    public final void add(int i, Object obj) {
        if (obj != null) {
            this.delegate.add(i, obj);
        } else {
            // Nothing is inserted when the element is null; Errors.fail reports the rejection.
            Errors.fail("Element must be non-null");
        }
    }

    public final void clear() {
        this.delegate.clear();
    }

    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    public final boolean equals(Object obj) {
        // Equality and hashing are those of the backing list, so it compares equal to a plain list
        // with the same elements.
        return this.delegate.equals(obj);
    }

    public final Object get(int i) {
        return this.delegate.get(i);
    }

    public final int hashCode() {
        return this.delegate.hashCode();
    }

    public final int indexOf(Object obj) {
        return this.delegate.indexOf(obj);
    }

    public final int lastIndexOf(Object obj) {
        return this.delegate.lastIndexOf(obj);
    }

    public final Object remove(int i) {
        return this.delegate.remove(i);
    }

    public final boolean removeAll(Collection collection) {
        return this.delegate.removeAll(collection);
    }

    public final boolean retainAll(Collection collection) {
        return this.delegate.retainAll(collection);
    }

    public final Object set(int i, Object obj) {
        if (obj != null) {
            return this.delegate.set(i, obj);
        }
        // A null value leaves the slot unchanged; the null returned is not the previous element.
        Errors.fail("Element must be non-null");
        return null;
    }

    public final int size() {
        return this.delegate.size();
    }

    public final Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override
    public final boolean remove(Object obj) {
        return delegate.remove(obj);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return delegate.toArray(objArr);
    }
}
