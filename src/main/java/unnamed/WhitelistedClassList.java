/*
 * Turns an array of class names into a read-only set, with any duplicate names dropped.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Read-only sets of class names. */
public final class WhitelistedClassList {
    private WhitelistedClassList() {
    }

    public static Set<String> setOf(String[] names) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(names)));
    }
}
