package unnamed;

import android.view.ViewTreeObserver;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int index;

    public TaskRunnable(int index, Object task) {
        this.index = index;
        this.target = task;
    }

    /**
     * Index 0 moves the work onto a background executor as index 1; index 6 runs the draw step of
     * a DrawDeferredExecutor on an animation frame; index 19 lets a Controller process its next
     * result; any other index completes the task if it has not completed yet.
     */
    @Override
    public void run() {
        Object task = this.target;
        switch (this.index) {
            case 0: {
                BackgroundThreads.executor().execute(new TaskRunnable(1, task));
                break;
            }
            case 6: {
                ((ViewTreeObserver.OnDrawListener) task).onDraw();
                break;
            }
            case 19: {
                ((Controller) task).processNext();
                break;
            }
            default: {
                TaskTarget target = (TaskTarget) task;
                if (!target.completed) {
                    target.complete();
                }
                break;
            }
        }
    }
}
