package unnamed;

import java.util.List;

/** The string table of a class's metadata. */
public final class NameTable {
    public final List<String> strings;

    public NameTable(List<String> strings) {
        // Indexed by metadata string ids; the list is held, not copied.
        this.strings = strings;
    }
}
