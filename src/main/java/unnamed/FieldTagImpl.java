package unnamed;

/** Tag property of a data encoder field: its number and integer encoding. */
public final class FieldTagImpl {
    public final int tag;
    public final FieldTagEncoding encoding;

    public FieldTagImpl(int tag, FieldTagEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
