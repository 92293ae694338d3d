// Stand-in for the map builder CameraX's stream use case tables use (CameraX is not served).
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class UseCaseMap extends HashMap<Long, Set> {
    public UseCaseMap build() {
        return this;
    }
}
