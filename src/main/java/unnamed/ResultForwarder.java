/*
 * Listener that handles a ScopedResult in one of two ways, selected by kind. Kind 0 dispatches a
 * TaskRunnable to a weakly held Controller's executor. Any other kind releases one reference on a
 * CloseableRef, closes it when a close is pending and the count reaches zero, and then forwards
 * the result to the next listener.
 */
package unnamed;

public final class ResultForwarder implements ScopedResultListener {
    public final int kind;
    public final Object target;

    @Override // unnamed.ScopedResultListener
    public final void accept(ScopedResult scopedResult) throws Exception {
        switch (this.kind) {
            case 0:
                // The Controller is held only weakly; if it has been collected, the result is
                // dropped.
                Controller controller = (Controller) ((WeakHolder) this.target).ref.get();
                if (controller != null) {
                    controller.executor.execute(new TaskRunnable(19, controller));
                    break;
                }
                break;
            default:
                CloseableRef closeableRef = (CloseableRef) this.target;
                ScopedResultListener resultCallback;
                synchronized (closeableRef.lock) {
                    // The count is decremented and the close decision is made under the same lock,
                    // so exactly one caller sees zero and closes.
                    int remaining = --closeableRef.refCount;
                    if (closeableRef.closePending && remaining == 0) {
                        closeableRef.close();
                    }
                    // The next listener is read inside the lock but invoked outside it, so the
                    // callback runs without holding closeableRef.lock.
                    resultCallback = closeableRef.next;
                }
                if (resultCallback != null) {
                    resultCallback.accept(scopedResult);
                    break;
                }
                break;
        }
    }

    public ResultForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
