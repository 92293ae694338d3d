package unnamed;

/** A command that moves ahead of the others in the queue. */
public final class UrgentCommand extends Command {
}
