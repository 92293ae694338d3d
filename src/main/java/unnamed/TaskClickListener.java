package unnamed;

/** A car button that runs its task when clicked. */
public final class TaskClickListener implements ClickListener {
    public final Task2 task;
    public final int kind;

    public TaskClickListener(Task2 task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        task.run();
    }
}
