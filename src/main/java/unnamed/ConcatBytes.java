/*
 * Represents two byte strings joined as a tree node that holds both halves. Size and depth are
 * computed once at construction. toByteArray flattens the tree by copying the left half, then the
 * right.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A byte string made of two others; it is balanced while its length is at least the Fibonacci
 * minimum for its depth.
 */
public final class ConcatBytes extends Bytes {
    public static final int[] MIN_LENGTH_BY_DEPTH;
    public final Bytes left;
    public final Bytes right;
    public final int totalLength;
    private final int treeDepth;

    static {
        List<Integer> lengths = new ArrayList<>();
        int a = 1;
        int b = 1;
        // Adds the Fibonacci numbers 1, 1, 2, 3, 5 and onward until the int sum overflows to a
        // negative value; MAX_VALUE then closes the list.
        while (b > 0) {
            lengths.add(b);
            int next = a + b;
            a = b;
            b = next;
        }
        lengths.add(Integer.MAX_VALUE);
        // The list is shifted one place with 1 in front, so depth 4 needs length 3 and depth 5
        // needs 5; minLength answers MAX_VALUE for any depth past the end.
        MIN_LENGTH_BY_DEPTH = new int[lengths.size() + 1];
        MIN_LENGTH_BY_DEPTH[0] = 1;
        for (int i = 0; i < lengths.size(); i++) {
            MIN_LENGTH_BY_DEPTH[i + 1] = lengths.get(i);
        }
    }

    public ConcatBytes(Bytes left, Bytes right) {
        super(new byte[0]);
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.treeDepth = Math.max(left.depth(), right.depth()) + 1;
    }

    public static int minLength(int depth) {
        return depth >= MIN_LENGTH_BY_DEPTH.length ? Integer.MAX_VALUE : MIN_LENGTH_BY_DEPTH[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(treeDepth);
    }

    @Override
    public int depth() {
        return treeDepth;
    }

    @Override
    public byte[] toByteArray() {
        byte[] bytes = new byte[totalLength];
        System.arraycopy(left.toByteArray(), 0, bytes, 0, left.size());
        System.arraycopy(right.toByteArray(), 0, bytes, left.size(), right.size());
        return bytes;
    }
}
