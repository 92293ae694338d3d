/*
 * Runs a cancellation callback for one ContentListener, with behaviour chosen by mode. In mode 0
 * it builds an exception from getResult(), settles the listener's CompletableState slot with
 * compare-and-set, then completes the listener with that exception. Any other mode resumes the
 * listener with Unit instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CancelHandler extends DispatchedBase {
    public final int mode;

    public final ContentListener owner;

    public CancelHandler(ContentListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean isCancellable() {
        // Only mode 0 counts as cancellable; every other mode resumes the listener normally in
        // onCancel.
        return this.mode == 0;
    }

    @Override
    public final void onCancel(Throwable exception) {
        ContentListener target = this.owner;
        switch (this.mode) {
            case 0:
                Throwable cause = target.createException(getResult());
                if (target.isPending()) {
                    CompletableState invocation = (CompletableState) target.state;
                    AtomicReferenceFieldUpdater updater = CompletableState.UPDATER;
                    // Re-reads the slot after any lost compare-and-set, because another thread
                    // changed it.
                    loop:
                    while (true) {
                        Object action = updater.get(invocation);
                        // Slot still empty: the cause is parked in it and the method returns
                        // without calling completeWith.
                        if (Intrinsics.areEqual(action, EmptyMarker.MARKER)) {
                            do {
                                if (updater.compareAndSet(invocation, EmptyMarker.MARKER, cause)) {
                                    return;
                                }
                            } while (updater.get(invocation) == EmptyMarker.MARKER);
                        } else if (action instanceof Throwable) {
                            // A Throwable already in the slot means a cause is recorded, so
                            // nothing more is done.
                            return;
                        } else {
                            do {
                                // Any other value is cleared to null; then the listener is
                                // completed with the cause below.
                                if (updater.compareAndSet(invocation, action, null)) {
                                    break loop;
                                }
                            } while (updater.get(invocation) == action);
                        }
                    }
                }
                target.completeWith(cause);
                if (!target.isPending()) {
                    target.finishCancellation();
                }
                return;
            default:
                target.resumeWith(Unit.INSTANCE);
                return;
        }
    }
}
