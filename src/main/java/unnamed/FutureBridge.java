package unnamed;

public abstract class FutureBridge {
    public static final CompleterFuture toFuture(AbstractResultHolder holder, String tag) {
        ResultCallback completer = new ResultCallback();
        completer.resolver = new SettableResult();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        // The type starts as HashFormat.class and becomes the tag only after onComplete registers
        // without throwing.
        completer.type = HashFormat.class;

        try {
            CompletionTask task = new CompletionTask(completer, 1, holder);
            holder.onComplete(task);
            completer.type = tag;
        } catch (Exception e) {
            // If registration fails, the returned future completes with that exception.
            future.setException(e);
        }

        return future;
    }

    public static final void subscribeTo(StateSource source, AbstractResultHolder holder) {
        // The source must also be a CompletionSource, or the cast throws.
        CompletionTask task = new CompletionTask(source, 0, holder);
        ((CompletionSource) source).onComplete(task);
    }
}
