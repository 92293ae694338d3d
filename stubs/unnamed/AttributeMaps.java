// Stand-in for CameraX's OptionsBundle.from (CameraX is not served).
package unnamed;

import java.util.LinkedHashMap;

public final class AttributeMaps {
    private AttributeMaps() {
    }

    /** A copy of the options that later changes to the mutable config do not reach. */
    public static Config freeze(MutableConfig config) {
        return new Config(new LinkedHashMap<>(config.entries));
    }
}
