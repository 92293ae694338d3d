package unnamed;

/** An executor of ExecutorTask tasks. */
public interface TaskExecutor {
    /**
     * Takes only ExecutorTask tasks, unlike TaskDispatcher, which takes any object.
     */
    void execute(ExecutorTask task);
}
