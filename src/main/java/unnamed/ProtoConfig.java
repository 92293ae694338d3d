package unnamed;

/** Tag property of a data encoder field: its number and integer encoding. */
public final class ProtoConfig {
    public final int tag;
    public final EncodingStrategy encoding;

    public ProtoConfig(int tag, EncodingStrategy encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
