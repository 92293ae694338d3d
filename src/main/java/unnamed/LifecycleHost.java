package unnamed;

/**
 * An owner of a lifecycle as the lifecycle fragments pass it around, with its LiveData. initCount is
 * only read, to have the type loaded before lifecycle reporting is attached.
 */
public interface LifecycleHost {
    /**
     * Interface fields are implicitly static and final, so initCount is always the constant 0.
     */
    int initCount = 0;

    LiveDataOwner getLiveData();
}
