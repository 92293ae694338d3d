// Stand-in for CameraX's SessionConfig as feature groups see it (CameraX is not served).
package unnamed;

import java.util.List;
import java.util.Set;

public final class FeatureResolutionContext implements CameraConfig {
    public final Set requiredFeatures;
    public final List useCases;

    public FeatureResolutionContext(Set requiredFeatures, List useCases) {
        this.requiredFeatures = requiredFeatures;
        this.useCases = useCases;
    }
}
