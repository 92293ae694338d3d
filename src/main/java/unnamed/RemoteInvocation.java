package unnamed;

/** A call on a Play services client whose result goes to a completion. */
public interface RemoteInvocation {
    /**
     * The call's outcome is set on result.
     */
    void accept(Object request, Object result);
}
