package unnamed;

/** An event loop that runs queued and delayed tasks. */
public interface QueuedTask {
}
