package unnamed;

/** How a store is opened: its name, target and mode. */
public final class StoreOptions {
    public final String name;
    public final Object target;
    /**
     * mode is passed on as given, with no range check.
     */
    public final int mode;

    public StoreOptions(String name, Object target, int mode) {
        this.name = name;
        this.target = target;
        this.mode = mode;
    }
}
