package unnamed;

/** A mutable int shared with a callee, such as a read position. */
public final class IntBox {
    /**
     * Mutable so a callee can advance a position that the caller then reads.
     */
    public int value;
}
