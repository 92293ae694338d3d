/*
 * Forwards the start, stop and destroy events, received through the OnLifecycleEvent-annotated
 * methods, to a DefaultLifecycleObserver given at construction. Each call passes on the owner that
 * arrives with the event, not the stored lifecycleOwner.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class LifecycleObserverAdapter implements LifecycleObserver {
    public final DefaultLifecycleObserver callbacks;
    public final LifecycleOwner lifecycleOwner;

    public LifecycleObserverAdapter(LifecycleOwner host, DefaultLifecycleObserver callbacks) {
        this.lifecycleOwner = host;
        this.callbacks = callbacks;
    }

    /**
     * No handlers exist for create, resume or pause, so those events never reach the callbacks.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner host) {
        this.callbacks.onDestroy(host);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner host) {
        this.callbacks.onStart(host);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner host) {
        this.callbacks.onStop(host);
    }
}
