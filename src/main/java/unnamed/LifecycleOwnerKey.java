package unnamed;

/** Names a lifecycle owner; gives the host whose LiveData it observes. */
public interface LifecycleOwnerKey {
    /**
     * Returns the host whose LiveData this owner's observers are registered on.
     */
    LifecycleHost lifecycleHost();
}
