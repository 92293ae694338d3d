// Stand-in for CameraX's MutableOptionsBundle (CameraX is not served).
package unnamed;

import java.util.LinkedHashMap;

public final class MutableConfig extends Config {
    MutableConfig(LinkedHashMap<Option, Object[]> entries) {
        super(entries);
    }

    public static MutableConfig create() {
        return new MutableConfig(new LinkedHashMap<>());
    }

    public static MutableConfig from(Config config) {
        return new MutableConfig(new LinkedHashMap<>(config.entries));
    }

    /** Sets the value and its priority, replacing any value the option had. */
    public void put(Option option, AttributeEntry priority, Object value) {
        entries.put(option, new Object[]{priority, value});
    }

    public void insert(Option option, Object value) {
        put(option, AttributeEntry.OPTIONAL, value);
    }
}
