package unnamed;

import androidx.lifecycle.Observer;

/** The binding of an observer added with observeForever: active until removed. */
public final class ForeverObserverBinding extends ObserverBinding {
    public ForeverObserverBinding(LiveDataOwner liveData, Observer observer) {
        // No lifecycle owner stops it; only removing the observer detaches it.
        super(liveData, observer);
    }
}
