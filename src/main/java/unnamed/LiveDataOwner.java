package unnamed;

import android.os.Looper;

import androidx.lifecycle.Observer;

/**
 * The code's own LiveData, whose internals it reads: the current value (null while none was set)
 * and the observers' entries in the order they came.
 */
public final class LiveDataOwner {
    /**
     * The field is volatile, so a value set on one thread is seen by readers on other threads.
     */
    public volatile Object value;
    public final Observers observers = new Observers();

    public static void assertMainThread(String methodName) {
        // Loopers are compared by identity. A thread with no looper also fails this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    /** observeForever, through the steps of DispatchTask kind 6. */
    public void addObserver(Observer observer) {
        // The lambda makes this object its own host. The task runs now, on the calling thread.
        new DispatchTask((LifecycleHost) () -> this, 6, observer).run();
    }

    /** Entries linked from head to tail, found by observer. */
    public static final class Observers {
        public int size;
        public ObserverEntry head;
        public ObserverEntry tail;

        public ObserverEntry get(Object observer) {
            // The walk is linear from head and matches by the key's equals, so the first equal
            // observer wins.
            for (ObserverEntry entry = head; entry != null; entry = entry.next) {
                if (entry.key.equals(observer)) {
                    return entry;
                }
            }
            return null;
        }
    }
}
