/*
 * Two key lookups over an ExtensionSet. findFirstMatch scans in iteration order and returns the
 * first extension whose key equals the given one, or null if none does; containsMatch instead asks
 * the set's own find.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

public abstract class LookupUtils {
    public static Extension findFirstMatch(ExtensionSet extensions, ExtensionKey key) {
        key.getClass();

        Iterator iterator = extensions.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (Intrinsics.areEqual(((Extension) item).getKey(), key)) {
                return (Extension) item;
            }
        }

        return null;
    }

    public static boolean containsMatch(ExtensionSet extensions, ExtensionKey key) {
        key.getClass();
        return extensions.find(key) != null;
    }
}
