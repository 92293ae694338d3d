package unnamed;

import java.util.Collection;

/** An index of entries by key. */
public interface EntryIndex {
    /** Adds the entries filed under key to out, in index order. */
    void collectEntries(ResolveKey key, Collection out);
}
