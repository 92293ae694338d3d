package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the StateObservers registered with it, and the lifecycle owners sharing one subscription
 * (the owner that set it up is kept too), under lock.
 */
public final class ObserverRegistry {
    public final List<StateObserver> observers = new ArrayList<>();
    public final Object lock = new Object();
    public final Set<LifecycleOwnerKey> owners = new HashSet<>();
    /**
     * Both start null until a subscription is set up; owners also holds the owner that set it up.
     */
    public Subscription subscription;
    public LifecycleOwnerKey owner;

    /** A subscription that can be detached, with an optional cause. */
    public interface Subscription {
        void detach(Object cause);
    }
}
