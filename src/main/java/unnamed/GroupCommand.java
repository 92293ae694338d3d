package unnamed;

import java.util.Set;

/** A command for a target and a set of keys; dropping it cancels the target. */
public final class GroupCommand extends Command {
    public final Target target;
    /**
     * Stored as passed, not copied.
     */
    public final Set<CommandKey> keys;

    public GroupCommand(Target target, Set<CommandKey> keys) {
        this.target = target;
        this.keys = keys;
    }

    /** What a group command works on. */
    public static final class Target {
        public final String id;
        public boolean cancelled;

        public Target(String id) {
            this.id = id;
        }

        public final void cancel(Throwable cause) {
            // Only marks the target; cause is not kept.
            cancelled = true;
        }
    }
}
