/*
 * Keeps headers in one list that alternates name and value, so pair n has its name at 2n and its
 * value at 2n+1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** HTTP headers as names and values in order; names compare case-insensitively. */
public final class HeaderList {
    public final int kind;
    public final List<String> namesAndValues = new ArrayList<>();

    public HeaderList(int kind, boolean flag) {
        this.kind = kind;
    }

    public void add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value);
    }

    public void removeAll(String name) {
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                // The second remove takes the value that has shifted into index i; stepping back
                // by two rechecks the pair that moved down.
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
        }
    }

    public List<String> values(String name) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                // Values come back in the order they were added; a name with no match gives an
                // empty list.
                values.add(namesAndValues.get(i + 1));
            }
        }
        return values;
    }
}
