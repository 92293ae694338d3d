/*
 * Mutable entry of a SortedArrayMap that asks its map before each change. It compares and hashes
 * like any Map.Entry, so it matches entries of other maps.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** An entry in a SortedArrayMap's array; setValue is refused while the map is immutable. */
public final class MapEntry implements Map.Entry {
    public final SortedArrayMap map;
    public final Comparable key;
    public Object value;

    public MapEntry(SortedArrayMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        // checkMutable runs before the value is touched, so a refused change leaves the entry as
        // it was.
        map.checkMutable();
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        // Objects.equals lets null keys or values compare equal to nulls.
        return Objects.equals(key, entry.getKey()) && Objects.equals(value, entry.getValue());
    }

    @Override
    public int hashCode() {
        // The key hash XOR the value hash, with null counting as 0, is the Map.Entry rule, so
        // equal entries hash alike across map types.
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }
}
