package unnamed;

/**
 * A scheduled entry that hands its task to its {@link ContentListener scheduler} when run.
 */
public final class DelayedRunnable extends ScheduledEntry {

  public final QueuedTask task;
  public final ContentListener scheduler;

  /**
   * The delay is handed to the base entry; when run, the task is dispatched through the scheduler
   * instead of being executed directly.
   */
  public DelayedRunnable(QueuedTask runnable, long delay, ContentListener scheduler) {
    super(delay);
    this.task = runnable;
    this.scheduler = scheduler;
  }

  @Override
  public final void run() {
    this.scheduler.dispatch(task);
  }

  @Override
  public final String toString() {
    return super.toString() + this.scheduler;
  }

}
