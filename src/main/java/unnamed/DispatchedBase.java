package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * A job completion node: told the cause when its job is cancelled or completes. getResult() is
 * the job it is installed on; disposing it takes it off that job.
 */
public abstract class DispatchedBase implements DisposableHandle {
    public JobCore job;

    public abstract boolean isCancellable();

    public abstract void onCancel(Throwable cause);

    public final JobCore getResult() {
        return job;
    }

    @Override
    public void dispose() {
        // A node that was never installed has a null job, so disposing it does nothing.
        if (job != null) {
            job.removeNode(this);
        }
    }
}
