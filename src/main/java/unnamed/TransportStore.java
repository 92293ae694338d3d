package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The event store of one package: the transport contexts that have events waiting to upload. */
public final class TransportStore {
    public final String packageName;
    public final Set<fb> activeContexts = new LinkedHashSet<fb>();

    public TransportStore(String packageName) {
        this.packageName = packageName;
    }

    public List<fb> loadActiveContexts() {
        return new ArrayList<fb>(activeContexts);
    }
}
