package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Capture callbacks gathered to be told together. */
public final class CallbackAggregate {
    /**
     * Filled through CallbackUtil.add, and the order of adding is kept.
     */
    public final List<Object> callbacks = new ArrayList<>();
}
