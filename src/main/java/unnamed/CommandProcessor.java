package unnamed;

/** Owner of the command-queue pruning reference (SearchIndexer's default kind). */
public final class CommandProcessor {
}
