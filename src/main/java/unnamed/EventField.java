package unnamed;

/** Tag property of a data encoder field: its number and integer encoding. */
public final class EventField {
    public final int tag;
    public final EventPriority encoding;

    public EventField(int tag, EventPriority encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
