/*
 * Runs a single pending Runnable on the next draw of the owner's decor view, and keeps a draw
 * listener registered until work is finished. execute stores the runnable and triggers a redraw,
 * or posts a TaskRunnable for the next animation frame if no listener is registered yet. onDraw
 * runs and clears the pending runnable. It unregisters by posting this object, whose run removes
 * the listener, once the owner's task reports done or, on a draw with no pending work, once the
 * deadline has passed.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class DrawDeferredExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    /**
     * Ten seconds after construction on the uptime clock; it is only checked on draws that have no
     * pending runnable.
     */
    public final long deadline;
    public boolean drawRegistered;
    public Runnable pendingRunnable;
    public final OwnerActivity owner;

    public DrawDeferredExecutor(OwnerActivity ownerActivity) {
        this.owner = ownerActivity;
        this.deadline = SystemClock.uptimeMillis() + 10000L;
    }

    public final void attachListener(View view) {
        if (this.drawRegistered) {
            return;
        }
        this.drawRegistered = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // A later call replaces a runnable that has not yet run.
        this.pendingRunnable = runnable;
        View decorView = this.owner.getWindow().getDecorView();
        if (this.drawRegistered) {
            // On the main thread the view can be invalidated directly; from any other thread,
            // postInvalidate is used.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        decorView.postOnAnimation(new TaskRunnable(6, this));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnableTakeAndClearRunnable = this.pendingRunnable;
        if (runnableTakeAndClearRunnable != null) {
            runnableTakeAndClearRunnable.run();
            this.pendingRunnable = null;
            Task task = this.owner.task;
            boolean done;
            // done is read under the task's lock, so the flag is seen consistently with the thread
            // that sets it.
            synchronized (task.lock) {
                done = task.done;
            }
            if (done) {
                this.drawRegistered = false;
                // Removal is posted rather than done inline, because ViewTreeObserver does not
                // allow removing an OnDrawListener while it is dispatching onDraw.
                this.owner.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        if (SystemClock.uptimeMillis() > this.deadline) {
            this.drawRegistered = false;
            this.owner.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
