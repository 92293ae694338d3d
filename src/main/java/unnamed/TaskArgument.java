package unnamed;

/** A task handed to a TaskDispatcher, which runs it. */
public interface TaskArgument extends Runnable {
}
