// Stand-in for androidx.concurrent's ResolvableFuture (CameraX is not served).
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class SettableResult extends CompletableFuture<Object> {
}
