package unnamed;

/** Base of the local side of a remote service, made with its descriptor and flags. */
public abstract class BinderBase {
    public final String descriptor;
    public final int flags;

    /**
     * Protected: made only by subclasses.
     */
    protected BinderBase(String descriptor, int flags) {
        this.descriptor = descriptor;
        this.flags = flags;
    }
}
