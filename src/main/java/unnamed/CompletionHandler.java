package unnamed;

import kotlin.Unit;

public final class CompletionHandler extends CompletionNode {

    public final int kind;

    public final JobCore target;

    public final SelectCallback callback;

    /**
     * kind selects the failure behaviour: 0 forwards the target's result, any other value delivers
     * Unit.
     */
    public CompletionHandler(JobCore target, SelectCallback callback, int completionHandlerKind) {
        this.kind = completionHandlerKind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final boolean isCancelled() {
        // Every kind reports not cancelled.
        switch (kind) {
            case 0: {
                return false;
            }
            default: return false;
        }
    }

    @Override
    public final void onFailure(Throwable cause) {
        switch (kind) {
            case 0: {
                target.getClass();
                // Reads the target's current state directly to pass it to the callback.
                Object result = JobCore.STATE.get(target);
                // failed results are delivered as they are, others unboxed first
                callback.deliver(target, !(result instanceof HandledException)?
                        StateBoxing.unbox(result) : result);
                break; }
            default: {
                callback.deliver(target, Unit.INSTANCE);
                break; }
        }
    }
}
