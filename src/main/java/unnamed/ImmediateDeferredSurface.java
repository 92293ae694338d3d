package unnamed;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.CompletableFuture;

/** A surface known at once; closing it ends it, which its termination future tells. */
public final class ImmediateDeferredSurface {
    public final Surface surface;
    public final Size size;
    public final int format;
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();

    public ImmediateDeferredSurface(Surface surface, Size size, int format) {
        this.surface = surface;
        this.size = size;
        this.format = format;
    }

    /**
     * Only completes the termination future and does not release the surface. Later calls have no
     * effect.
     */
    public void close() {
        terminationFuture.complete(null);
    }
}
