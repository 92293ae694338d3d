package unnamed;

/** Tag property of a data encoder field: its number and integer encoding. */
public final class TaggedEntry {
    public final int tag;
    public final TagMode encoding;

    public TaggedEntry(int tag, TagMode encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
