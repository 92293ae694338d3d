package unnamed;

/** A command queued for a CommandProcessor. */
public abstract class Command {
}
