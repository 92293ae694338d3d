/*
 * A key pairing a set with an optional qualifier, compared by set contents and qualifier. EMPTY
 * holds an empty set and no qualifier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SetKey {

    public static final SetKey EMPTY;
    public final Set items;
    public final KeyQualifier qualifier;

    /**
     * items must not be null, because equals and hashCode use it without a check.
     */
    public SetKey(Set set, KeyQualifier keyQualifier) { this.items = set; this.qualifier = keyQualifier; }

    public final boolean equals(Object obj) {
        if (obj instanceof SetKey) {
            SetKey other = (SetKey) obj;
            if (other.items.equals(this.items) && Intrinsics.areEqual(other.qualifier, this.qualifier)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // With an empty items set (hash 0) and a null qualifier, the hash is 1517 * 41 = 62197,
        // and the null qualifier adds 0.
        int hashCode = (this.items.hashCode() + 1517) * 41;
        KeyQualifier keyQualifier = this.qualifier;
        return hashCode + (keyQualifier != null ? keyQualifier.hashCode() : 0);
    }

    static {
        ArrayList arrayList = new ArrayList();
        EMPTY = new SetKey(CollectionsKt.toSet(arrayList), null);
    }
}
