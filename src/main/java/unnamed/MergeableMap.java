package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field's value; once mutable is cleared it is only read, and merges work on a copy. */
public final class MergeableMap extends LinkedHashMap {
    /**
     * Starts true, and only ensureMutable reads it; LinkedHashMap's own methods never consult it.
     */
    public boolean mutable = true;

    public MergeableMap() {
    }

    public MergeableMap(Map map) {
        super(map);
    }

    public MergeableMap mutableCopy() {
        // The copy holds the same keys and values and starts mutable, whatever this map's flag is.
        return new MergeableMap(this);
    }

    public void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
