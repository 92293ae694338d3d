package unnamed;

import java.util.concurrent.CompletableFuture;

/** The future a completer completes; cancelling it completes the completer's resolver. */
public final class CompleterFuture extends CompletableFuture {
    public final FutureCompleter completer;

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    public boolean setException(Throwable cause) {
        return completeExceptionally(cause);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (cancelled && completer.resolver != null) {
            completer.resolver.complete(null);
        }
        return cancelled;
    }
}
