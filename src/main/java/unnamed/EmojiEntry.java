package unnamed;

/** One emoji of the metadata list: its table and code points. */
public final class EmojiEntry {
    public final MapPluginHandler repository;
    public final int index;

    public EmojiEntry(MapPluginHandler repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public EmojiMetadataTable metadata() {
        // repository.first must be the metadata table. The entry reads its table again on each
        // call.
        return ((EmojiMetadataTable) repository.first).tableAt(6, index);
    }

    public int codepointAt(int i) {
        return metadata().intAt(16, i);
    }
}
