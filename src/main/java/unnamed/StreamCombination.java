package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A set of camera streams that can run together. */
public final class StreamCombination {
    public final List<StreamConfigs> configs = new ArrayList<>();

    public void addConfig(StreamConfigs config) {
        // Keeps the order of adding, and duplicates are not removed.
        configs.add(config);
    }
}
