// Stand-in for CameraX's camera factory (CameraX is not served): the cameras work is run for.
package unnamed;

import java.util.Collection;

public interface ThreadingConfig {
    Collection workers();
}
