/*
 * Holds preference values keyed by PreferenceKey in insertion order and lets callers read, change
 * and snapshot them. Each set first checks the guard flag in mutationGuard and reports a warning
 * once that flag is true. Sets and byte arrays are copied when stored, and byte arrays are copied
 * again when read or snapshotted, so a reference a caller holds cannot change stored contents.
 * equals and hashCode both treat byte arrays by content, so they agree with each other.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper around a mutable key-value map [entries]; byte arrays are copied on the way in and out.
 */
public final class MutablePreferences {
    /**
     * Live backing map, shared with whoever passed it to the constructor; its iteration order is
     * the order in which keys were first inserted.
     */
    public final LinkedHashMap entries;
    /**
     * Its value is read as an AtomicBoolean; when true, further mutation triggers a warning.
     */
    public final TypedHolder mutationGuard;

    public MutablePreferences(LinkedHashMap entries, boolean immutable) {
        this.entries = entries;
        this.mutationGuard = new TypedHolder(immutable);
    }

    public MutablePreferences(boolean immutable) {
        this(new LinkedHashMap(), immutable);
    }

    /**
     * The copy is sized from the entry count with a floor of 16 and filled in the backing map's
     * order. Byte arrays are copied, every other value is shared as is, and the returned map is
     * read-only.
     */
    public final Map toMap() {
        Iterable entrySet = this.entries.entrySet();
        int capacity = CapacityUtil.mapCapacity(IterableCopies.sizeOrDefault(entrySet));
        if (capacity < 16) {
            capacity = 16;
        }

        Map copy = new LinkedHashMap<>(capacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
            Object pref = entry.getValue();
            KeyValuePair pair;
            if (pref instanceof byte[]) {
                byte[] bytes = (byte[]) pref;
                pair = new KeyValuePair(entry.getKey(), Arrays.copyOf(bytes, bytes.length));
            } else {
                pair = new KeyValuePair(entry.getKey(), entry.getValue());
            }

            copy.put(pair.first, pair.second);
        }

        return Collections.unmodifiableMap(copy);
    }

    /**
     * Reads the guard and, when it is true, reports through ErrorReporter.warn; the method itself
     * changes no state.
     */
    public final void checkMutable() {
        if (((AtomicBoolean) this.mutationGuard.value).get()) {
            ErrorReporter.warn("Do mutate preferences once returned to DataStore.");
        }

    }

    /**
     * @param key the key to look up.
     * @return the value stored for the [key], or null; byte arrays are returned as copies.
     */
    public final Object get(PreferenceKey key) {
        Object value = this.entries.get(key);
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            value = Arrays.copyOf(bytes, bytes.length);
        }

        return value;
    }

    /**
     * @param key the key to set
     * @param value the value to set
     */
    public final void set(PreferenceKey key, Object value) {
        this.checkMutable();
        Map entries = this.entries;
        // A null value removes the key, so set never stores a null. A Set is copied into an
        // unmodifiable set, so later changes to the caller's set do not leak in. A byte array is
        // copied, and any other value is stored by reference.
        if (value == null) {
            this.checkMutable();
            entries.remove(key);
        } else if (value instanceof Set) {
            Set copy = Collections.unmodifiableSet(CollectionsKt.toMutableSet((Set) value));
            entries.put(key, copy);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            entries.put(key, Arrays.copyOf(bytes, bytes.length));
        } else {
            entries.put(key, value);
        }

    }

    /**
     * Two instances are equal when they share the same backing map, or when the maps have the same
     * size and every key of the other maps here to a matching non-null value. Byte arrays match by
     * content, so {k: [1, 2]} equals another {k: [1, 2]} held in a different array.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof MutablePreferences) {
            LinkedHashMap otherEntries = ((MutablePreferences) other).entries;
            if (otherEntries == this.entries) {
                return true;
            } else if (otherEntries.size() != this.entries.size()) {
                return false;
            } else {
                Iterator iterator = otherEntries.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object thisValue = this.entries.get(entry.getKey());
                    boolean matches;
                    if (thisValue == null) {
                        matches = false;
                    } else {
                        Object otherValue = entry.getValue();
                        if (otherValue instanceof byte[]) {
                            matches = thisValue instanceof byte[] && Arrays.equals((byte[]) otherValue, (byte[]) thisValue);
                        } else {
                            matches = Intrinsics.areEqual(otherValue, thisValue);
                        }
                    }

                    if (!matches) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Sums only the value hashes, so neither keys nor order count, and equal instances hash alike.
     * Byte arrays use Arrays.hashCode to match the content comparison in equals. A null value
     * placed directly in the backing map would make value.hashCode throw.
     */
    @Override
    public final int hashCode() {
        int hashCode = 0;

        Iterator iterator = this.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Object value = ((Map.Entry) iterator.next()).getValue();
            hashCode += value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode();
        }

        return hashCode;
    }

    @Override
    public final String toString() {
        // Prints one entry per line inside braces, formatting each with Printer.ENTRY_TO_STRING;
        // the -1 limit means no entries are cut off.
        return CollectionsKt.joinToString(this.entries.entrySet(), ",\n", "{\n", "\n}", -1, "...", Printer.ENTRY_TO_STRING);
    }
}
