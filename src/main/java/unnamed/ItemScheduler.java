package unnamed;

/** Schedules work on items. */
public interface ItemScheduler {
}
