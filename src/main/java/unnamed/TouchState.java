package unnamed;

/** Whether a touch is going on the map. */
public final class TouchState {
    /**
     * Plain field with no synchronization; writes from another thread need outside ordering.
     */
    public boolean touching;
}
