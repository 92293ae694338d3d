// Stand-in for CameraX's ResolvedFeatureGroup (CameraX is not served).
package unnamed;

import java.util.Set;

public final class FeatureGroup {
    public final Set features;

    public FeatureGroup(Set features) {
        this.features = features;
    }
}
