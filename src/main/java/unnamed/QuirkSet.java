/*
 * Holds the device quirks that apply in a mutable list and finds one by its class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The device quirks that apply. */
public final class QuirkSet {
    public final List<Object> quirks = new ArrayList<>();

    public Object get(Class<?> type) {
        // Returns the first match in list order, subclasses included, or null when the list is
        // empty or nothing matches.
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
