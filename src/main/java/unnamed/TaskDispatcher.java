package unnamed;

/** Hands a task on to where it runs. */
public interface TaskDispatcher {
    /**
     * The implementation decides whether the task runs now or later.
     */
    void dispatch(Object task);
}
