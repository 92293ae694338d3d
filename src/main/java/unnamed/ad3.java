package unnamed;

/** Tag property of a data encoder field: its number and integer encoding. */
public final class ad3 {
    public final int tag;
    public final qd3 encoding;

    public ad3(int tag, qd3 encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
