package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds the StateObservers registered with it. */
public final class ObserverRegistry {
    public final List<StateObserver> observers = new ArrayList<>();
}
