package unnamed;

/**
 * A store's data with a version; its state publishes what was last read. Writes run one at a time
 * through the transaction runner, which is the repository itself.
 */
public final class Repository {
    public final State state = new State();
    public Object data;
    public int version;

    public Repository(Object data) {
        this.data = data;
    }

    public Repository transactionRunner() {
        // The repository is its own runner, so execute locks this same object.
        return this;
    }

    /**
     * Synchronized on this object, so two writes through execute never overlap.
     */
    public synchronized Object execute(LoadBlock block) {
        return block.run();
    }

    /** The data as it is now; a forced refresh counts as a new version. */
    public static synchronized Object refresh(Repository repository, boolean force) {
        if (force) {
            // A forced refresh raises the version even when the data is unchanged, e.g. 3 becomes
            // 4.
            repository.version++;
        }
        return new SyncStatus(repository.data, repository.version);
    }

    /** What readers of the store see. */
    public static final class State {
        public volatile SyncStatus value;

        public void publish(SyncStatus status) {
            value = status;
        }
    }
}
