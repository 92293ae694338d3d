package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Extensions by key; iteration gives the values. */
public final class ExtensionSet implements Iterable {
    public static final ExtensionSet EMPTY = new ExtensionSet();
    public final Map fields = new LinkedHashMap();

    @Override
    public Iterator iterator() {
        return fields.values().iterator();
    }

    public Object find(Object key) {
        return fields.get(key);
    }
}
