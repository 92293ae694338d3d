package unnamed;

import java.util.Collections;
import java.util.Map;

/** The shared immutable empty map (Kotlin's EmptyMap). */
public final class EmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMap() {
    }
}
