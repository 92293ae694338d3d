package unnamed;

/** A command superseded by a later one with the same key. */
public final class KeyedCommand extends Command {
    /**
     * A later command supersedes this one only if its key matches this key.
     */
    public final String key;
    public final Signal signal;

    public KeyedCommand(String key, Signal signal) {
        this.key = key;
        this.signal = signal;
    }
}
