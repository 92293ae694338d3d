/*
 * Key wrapping one string that may be null. Two keys are equal when their strings match by
 * Objects.equals, so two null values are equal. The hash is Arrays.hashCode of a one-element
 * array, so a null value hashes to 31. EMPTY holds a null value.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class StringKey implements Key {
    public static final StringKey EMPTY = new StringKey(null);
    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringKey)) {
            return false;
        }
        StringKey stringKey = (StringKey) obj;
        return Objects.equals(this.value, stringKey.value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }
}
