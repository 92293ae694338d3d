package unnamed;

import java.util.Arrays;

public final class SmallIntVector extends NumberedVersion {
    /**
     * Holds 1, 0, 7; the copy keeps it apart from the literal array.
     */
    public static final SmallIntVector ORIGIN = new SmallIntVector(Arrays.copyOf(new int[]{1, 0, 7}, 3));

    static {
        // an empty instance is built here but not kept
        new SmallIntVector(Arrays.copyOf(new int[0], 0));
    }

    public SmallIntVector(int[] numbers) {
        super(numbers);
    }
}
