package unnamed;

/** Tag property of a data encoder field: its number and integer encoding. */
public final class sa3 {
    public final int tag;
    public final fb3 encoding;

    public sa3(int tag, fb3 encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
