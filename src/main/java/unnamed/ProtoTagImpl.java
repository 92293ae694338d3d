package unnamed;

/** Tag property of a data encoder field: its number and integer encoding. */
public final class ProtoTagImpl {
    public final int tag;
    public final IntEncoding encoding;

    public ProtoTagImpl(int tag, IntEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
