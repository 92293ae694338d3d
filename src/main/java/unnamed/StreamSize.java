package unnamed;

/** The size class of a camera stream, smallest first. */
public enum StreamSize {
    /**
     * Declared smallest first, so compareTo orders by size; insert new sizes by their rank.
     */
    X_VGA, S720P_16_9, S1080P_4_3, S1080P_16_9, S1440P_16_9, UHD, MAXIMUM_4_3, MAXIMUM_16_9
}
