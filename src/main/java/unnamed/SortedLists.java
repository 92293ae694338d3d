/*
 * Sorts a list in place, in natural order or by a comparator, and never passes an empty or
 * one-element list to Collections.sort, so such lists are left untouched.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SortedLists extends AbstractLists {

    public static void sortNatural(List list) {
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }

    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
