// Stand-in for androidx.concurrent's future behind a completer (CameraX is not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class CompleterFuture extends CompletableFuture<Object> implements ListenableFuture<Object> {
    public final ResultCallback completer;

    public CompleterFuture(ResultCallback completer) {
        this.completer = completer;
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public String toString() {
        return super.toString() + "[tag=" + completer.type + "]";
    }
}
