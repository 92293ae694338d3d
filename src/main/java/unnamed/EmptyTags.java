package unnamed;

import java.util.Collections;
import java.util.Map;

/** The tags of a request that has none. */
public final class EmptyTags {
    /**
     * Immutable and shared; adding a tag throws UnsupportedOperationException.
     */
    public static final Map<Class<?>, Object> INSTANCE = Collections.emptyMap();

    private EmptyTags() {
    }
}
