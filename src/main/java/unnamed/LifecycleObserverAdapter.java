package unnamed;

/**
 * Forwards only start, stop and destroy events to callbacks; other lifecycle events are not
 * handled.
 */
public final class LifecycleObserverAdapter implements LifecycleListener {
    public final LifecycleCallbacks callbacks;
    public final LifecycleHost lifecycleOwner;

    public LifecycleObserverAdapter(LifecycleHost host, LifecycleCallbacks callbacks) {
        this.lifecycleOwner = host;
        this.callbacks = callbacks;
    }

    @OnLifecycle(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleHost host) {
        this.callbacks.onDestroyed(host);
    }

    @OnLifecycle(LifecycleEvent.ON_START)
    public void onStart(LifecycleHost host) {
        this.callbacks.onStarted(host);
    }

    @OnLifecycle(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleHost host) {
        this.callbacks.onStopped(host);
    }
}
