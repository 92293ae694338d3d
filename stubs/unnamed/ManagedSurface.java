// Stand-in for CameraX's DeferrableSurface (CameraX is not served): a surface whose termination is
// a future, with the counts of live surfaces and uses kept across all of them.
package unnamed;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

public final class ManagedSurface {
    public static final AtomicInteger activeSurfaces = new AtomicInteger();
    public static final AtomicInteger activeUseCounts = new AtomicInteger();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public final Object lock = new Object();
    public boolean closed;
    public int useCount;

    public void logState(int surfaceCount, int useCount, String message) {
        Log.d("DeferrableSurface", message + " " + this + ": " + surfaceCount + " surfaces, " + useCount + " in use");
    }
}
