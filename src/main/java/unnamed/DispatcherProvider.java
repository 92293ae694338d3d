package unnamed;

/** Gives the dispatcher that tasks go to. */
public interface DispatcherProvider {
    /**
     * DispatcherPool.DEFAULT_DISPATCHER is one dispatcher an implementation can return.
     */
    TaskDispatcher getDispatcher();
}
