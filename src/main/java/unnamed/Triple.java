/*
 * Three-value holder that is serializable, compares by value and prints in parentheses.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class Triple
implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple)object;
        // first and second are compared null-safely; third is compared with its own equals.
        return !Intrinsics.areEqual(this.first, triple.first) ? false : (!Intrinsics.areEqual(this.second, triple.second) ? false : this.third.equals(triple.third));
    }

    @Override
    public final int hashCode() {
        Object object = this.first;
        // Uses the same three fields as equals, combined with multiplier 31; a null first or
        // second contributes 0.
        int result = object == null ? 0 : object.hashCode();
        result = result * 31 + ((object = this.second) == null ? 0 : object.hashCode());
        result = result * 31 + this.third.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // For the values 1, "a" and true this gives (1, a, true).
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
