package unnamed;

public final class TaskRunnable implements Runnable {
    public final TaskTarget target;
    public final int index;

    public TaskRunnable(TaskTarget task, int index) {
        this.index = index;
        this.target = task;
    }

    /**
     * Index 0 moves the work onto a background executor as index 1; any other index completes the
     * task if it has not completed yet.
     */
    @Override
    public void run() {
        int i = this.index;
        TaskTarget task = this.target;
        switch (i) {
            case 0: {
                BackgroundThreads.executor().execute(new TaskRunnable(task, 1));
                break;
            }
            default: {
                if (!task.completed) {
                    task.complete();
                }
                break;
            }
        }
    }
}
