package unnamed;

/**
 * Several merged value holders: an upload request (target URL, extra API key, payload batch), a
 * task outcome's relay in extra, or what a provider builds from a context and two sources.
 */
public final class MirrorBuilder {
    /**
     * Each field's role depends on which of the uses above built the object, so read the fields
     * only in that use.
     */
    public final Object target;
    public final Object extra;
    public final Object payload;
    public final int version;
    public final boolean flag;

    public MirrorBuilder(Object target, Object extra, Object payload, int version, boolean flag) {
        this.target = target;
        this.extra = extra;
        this.payload = payload;
        this.version = version;
        this.flag = flag;
    }
}
