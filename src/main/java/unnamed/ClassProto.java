package unnamed;

import java.util.List;

/** A class's metadata: its name's index in the string table and its enum entries. */
public final class ClassProto {
    /**
     * An index into the string table, not the name itself, so it must be resolved first.
     */
    public final int nameIndex;
    public final List<EnumEntryProto> enumEntries;

    public ClassProto(int nameIndex, List<EnumEntryProto> enumEntries) {
        this.nameIndex = nameIndex;
        this.enumEntries = enumEntries;
    }
}
