package unnamed;

/** Tag property of a data encoder field: its number and integer encoding. */
public final class ProtoFieldValue {
    public final int tag;
    public final ProtoIntEncoding encoding;

    public ProtoFieldValue(int tag, ProtoIntEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
