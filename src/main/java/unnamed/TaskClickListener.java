package unnamed;

import kotlin.jvm.functions.Function0;

/** A car button that runs its task when clicked. */
public final class TaskClickListener implements ClickListener {
    public final Function0 task;
    public final int kind;

    public TaskClickListener(Function0 task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        // The task's return value is dropped, and kind does not change what a click does.
        task.invoke();
    }
}
