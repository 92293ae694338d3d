/*
 * Source that also exposes its layer list and a loaded flag.
 */
package unnamed;

import java.util.List;

public interface MapDataSource
extends Source,
ValueProvider,
Listener,
Describable {
    public List getLayers();

    public boolean isLoaded();
}
