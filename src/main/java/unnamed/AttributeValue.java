package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** One attribute of a type: a value under a key; at most one per key in a type's Attributes. */
public final class AttributeValue {
    public final String key;
    public final Object value;

    public AttributeValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // value may be null; areEqual treats two nulls as equal.
        return o instanceof AttributeValue && key.equals(((AttributeValue) o).key)
                && Intrinsics.areEqual(value, ((AttributeValue) o).value);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null value hashes as 0.
        return key.hashCode() * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        // Key k with value 3 gives k=3.
        return key + '=' + value;
    }
}
