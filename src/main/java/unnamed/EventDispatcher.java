package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Runs queued ActionEvents in its coroutine scope until a CloseEvent closes it. */
public final class EventDispatcher {
    public final CoroutineScope scope;
    public boolean closed;

    public EventDispatcher(CoroutineScope scope) {
        this.scope = scope;
    }

    public final void close(Throwable cause) {
        // Only sets the flag: cause is not kept and the scope is not cancelled here.
        closed = true;
    }
}
