/*
 * Takes window layout updates and converts each one through LayoutConverter with the stored
 * context. It keeps the latest result and pushes it to the registered listeners. One lock guards
 * both the latest value and the listener set.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutAdapter implements ConsumerCallback, Consumer {
    public final Context context;
    public final ReentrantLock lock;
    public final LinkedHashSet listeners;
    public LayoutInfo windowLayoutInfo;

    public WindowLayoutAdapter(Context context) {
        this.context = context;
        this.lock = new ReentrantLock();
        this.listeners = new LinkedHashSet();
    }

    public final void updateLayoutInfo(WindowLayoutInfo windowLayoutInfo) {
        windowLayoutInfo.getClass();
        lock.lock();
        try {
            this.windowLayoutInfo = LayoutConverter.convert(context, windowLayoutInfo);

            Iterator iterator = listeners.iterator();
            // Listeners run in registration order while the lock is held.
            while (iterator.hasNext()) {
                ((ConsumerCallback) iterator.next()).accept(this.windowLayoutInfo);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void accept(Object obj) {
        // Entry point for the window extensions callback. Anything that isn't a WindowLayoutInfo
        // fails the cast.
        updateLayoutInfo((WindowLayoutInfo) obj);
    }

    public final void addListener(LayoutInfoListener listener) {
        lock.lock();
        try {
            // a new listener gets the latest layout right away
            LayoutInfo current = this.windowLayoutInfo;
            if (current != null) {
                listener.accept(current);
            }
            // Delivery and insertion happen under one lock hold, so no update can fall between
            // them and be missed. Adding a listener that is already registered delivers the
            // current layout again, but the set stores it only once.
            this.listeners.add(listener);
        } finally {
            lock.unlock();
        }
    }
}
