/*
 * Orders Comparable values naturally when kind is 0 and in reverse for any other kind. The two
 * shared instances, NATURAL_ORDER and REVERSE_ORDER, hand each other back from reversed. compare
 * rejects null arguments instead of ordering them.
 */
package unnamed;

import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public static final OrderingComparator NATURAL_ORDER = new OrderingComparator(0);
    public static final OrderingComparator REVERSE_ORDER = new OrderingComparator(1);
    public final int kind;

    public OrderingComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        // Every kind but 0 counts as reverse order, so a comparator built with kind 5 also
        // reverses to NATURAL_ORDER.
        switch (this.kind) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                Comparable naturalLeft = (Comparable) left;
                Comparable naturalRight = (Comparable) right;
                // getClass throws NullPointerException on null, so a null on either side fails
                // before compareTo runs.
                naturalLeft.getClass();
                naturalRight.getClass();
                return naturalLeft.compareTo(naturalRight);
            default:
                Comparable reversedLeft = (Comparable) left;
                Comparable reversedRight = (Comparable) right;
                reversedLeft.getClass();
                reversedRight.getClass();
                // Swapped operands invert the result: compare(1, 2) evaluates 2.compareTo(1),
                // which is positive.
                return reversedRight.compareTo(reversedLeft);
        }
    }
}
