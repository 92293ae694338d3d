/*
 * toFuture returns a CompleterFuture and registers a CompletionTask on the holder that carries the
 * future's completer. subscribeTo registers a CompletionTask on a coroutine Deferred's completion.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

public abstract class FutureBridge {
    public static final CompleterFuture toFuture(AbstractResultHolder holder, String tag) {
        ResultCallback completer = new ResultCallback();
        completer.resolver = new SettableResult();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.type = HashFormat.class;

        try {
            CompletionTask task = new CompletionTask(completer, 1, holder);
            holder.onComplete(task);
            // The completer's type is replaced by tag only after registration succeeds.
            completer.type = tag;
        } catch (Exception e) {
            // A registration failure is set on the future, so the future is still returned instead
            // of the exception being thrown.
            future.setException(e);
        }

        return future;
    }

    public static final void subscribeTo(Deferred source, AbstractResultHolder holder) {
        source.invokeOnCompletion(new CompletionTask(source, 0, holder));
    }
}
