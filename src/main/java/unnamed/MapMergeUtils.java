/*
 * Merges source entries into target. An empty source returns target itself, untouched; otherwise
 * an immutable target is first swapped for a mutable copy, so the returned map may be a new
 * instance.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMergeUtils {
    public static MergeableMap mergeInto(Object target, Object source) {
        MergeableMap result = (MergeableMap) target;
        AbstractMap maps = (MergeableMap) source;
        if (!maps.isEmpty()) {
            if (!result.mutable) {
                result = result.mutableCopy();
            }
            result.ensureMutable();

            if (!maps.isEmpty()) {
                result.putAll(maps);
            }
        }

        return result;
    }
}
