package unnamed;

public abstract class AbstractPolicy {
    // Touches these classes so they are initialized together with this one.
    static {
        Object defaults = BaseDefaults.INSTANCE;
        Object option = StageOption.DEFAULT;
        Stage stage = Stage.PREVIEW;
        new StageOption(stage);
    }

    /**
     * Returns true for every host and state unless a subclass overrides it.
     */
    public boolean accepts(LifecycleHost lifecycleHost, StateHolder stateHolder) {
        return true;
    }

    public abstract Policy createPolicy();
}
