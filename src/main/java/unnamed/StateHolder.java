package unnamed;

/** Holds the StateOwner it belongs to. */
public final class StateHolder {
    /**
     * Typed Object, so callers cast it to StateOwner where needed.
     */
    public final Object owner;

    public StateHolder(Object owner) {
        this.owner = owner;
    }
}
