package unnamed;

/** A task that a TaskExecutor runs. */
public interface ExecutorTask extends Runnable {
}
