package unnamed;

/** Drops every command queued before it; its signal completes theirs. */
public final class ResetCommand extends Command {
    public final Signal signal;

    public ResetCommand(Signal signal) {
        this.signal = signal;
    }
}
