/*
 * Holds a per-instance lock object in a final field named lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SyncState {

    public final Object lock;

    public SyncState() {
        this.lock = new Object();
        new LinkedHashMap();
        new LinkedHashSet();
    }
}
