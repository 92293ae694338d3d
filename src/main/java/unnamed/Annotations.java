package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The annotations of a declaration; EMPTY when it has none. NONE is the empty annotation set of a
 * JSON adapter lookup.
 */
public final class Annotations {
    public static final Annotations EMPTY = new Annotations();
    public static final Set NONE = Collections.emptySet();

    private Annotations() {
    }
}
