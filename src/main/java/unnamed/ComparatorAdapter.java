package unnamed;

import java.util.Comparator;

/** Hands a comparison on to the comparator it wraps (kind 1). */
public final class ComparatorAdapter implements Comparator<Object> {
    public final int kind;
    public final Comparator comparator;

    public ComparatorAdapter(int kind, Comparator comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Every kind hands off to comparator, with a and b in the order given.
        return comparator.compare(a, b);
    }
}
