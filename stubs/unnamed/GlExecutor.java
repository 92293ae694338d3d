// Stand-in for CameraX's GL thread executor (CameraX is not served).
package unnamed;

import java.util.concurrent.Executor;

public interface GlExecutor extends Executor {
}
