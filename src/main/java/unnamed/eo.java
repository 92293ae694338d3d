package unnamed;

/** A task that an n00 executor runs. */
public interface eo extends Runnable {
}
