package unnamed;

/** An enum entry's metadata: its name's index in the string table. */
public final class EnumEntryProto {
    /**
     * Index into the string table, not the name itself; resolve it before use.
     */
    public final int nameIndex;

    public EnumEntryProto(int nameIndex) {
        this.nameIndex = nameIndex;
    }
}
