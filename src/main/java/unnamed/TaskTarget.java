package unnamed;

/**
 * Work that TaskRunnable completes while completed is still false.
 */
public abstract class TaskTarget {
    /**
     * volatile, so a completion on one thread is seen on another.
     */
    public volatile boolean completed;

    public abstract void complete();
}
