package unnamed;

import androidx.lifecycle.Observer;

/** The binding of an observer tied to a lifecycle owner. */
public abstract class LifecycleObserverBinding extends ObserverBinding {
    /**
     * The constructor is protected, so only subclasses bind. Each binding pairs one LiveData with
     * one observer.
     */
    protected LifecycleObserverBinding(LiveDataOwner liveData, Observer observer) {
        super(liveData, observer);
    }
}
