package unnamed;

import java.util.function.Consumer;

/** Where a task's outcome goes: its text to sink, its failure to the failure consumer. */
public final class ResultRelay {
    public final Consumer<String> sink;
    public final Consumer<Exception> failure;

    public ResultRelay(Consumer<String> sink, Consumer<Exception> failure) {
        this.sink = sink;
        this.failure = failure;
    }

    /**
     * Only the failure consumer is called here; sink gets nothing for a failed task.
     */
    public void fail(Exception e) {
        failure.accept(e);
    }
}
