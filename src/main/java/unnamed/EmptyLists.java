package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared immutable empty list (Kotlin's EmptyList). */
public final class EmptyLists {
    public static final List INSTANCE = Collections.emptyList();
    public static final List EMPTY = INSTANCE;

    private EmptyLists() {
    }
}
