package unnamed;

import java.util.Comparator;

/** Orders lane arrows (mask bit, offset) so those in the chosen mask come last and are drawn on top. */
public final class MaskComparator implements Comparator {
    public final int mask;

    public MaskComparator(int mask) {
        this.mask = mask;
    }

    @Override
    public int compare(Object a, Object b) {
        // false sorts before true, so pairs with a bit in mask come last. Ties compare equal, so a
        // stable sort keeps their order.
        return Boolean.compare(inMask(a), inMask(b));
    }

    private boolean inMask(Object pair) {
        // first must be a Number; any set bit shared with mask counts.
        return (((Number) ((KeyValuePair) pair).first).intValue() & mask) != 0;
    }
}
