/*
 * Base binder for remote services; it calls its superclass with null and 0, and its DEFAULT_FLAGS
 * value is zero.
 */
package unnamed;

public abstract class AbstractOptionsBase extends BinderBase implements RemoteService {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractOptionsBase() {
        super(null, 0);
    }

}
