package unnamed;

/** An observer and its binding in a LiveDataOwner's observer list, linked both ways. */
public final class ObserverEntry {
    public final Object key;
    public final ObserverBinding value;
    /**
     * Both links start null and are set by the list that holds the entry.
     */
    public ObserverEntry next;
    public ObserverEntry previous;

    public ObserverEntry(Object key, ObserverBinding value) {
        this.key = key;
        this.value = value;
    }
}
