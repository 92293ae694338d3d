package unnamed;

import androidx.lifecycle.Observer;

/** An observer as a LiveDataOwner keeps it; given the current value when it becomes active. */
public abstract class ObserverBinding {
    public final LiveDataOwner liveData;
    public final Observer observer;
    public boolean active;

    protected ObserverBinding(LiveDataOwner liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    public void activeStateChanged(boolean newActive) {
        // A call with the unchanged state does nothing, so the value is not delivered twice.
        if (newActive == active) {
            return;
        }
        active = newActive;
        Object value = liveData.value;
        // Only a change to active delivers, and a null value is never delivered.
        if (active && value != null) {
            observer.onChanged(value);
        }
    }
}
