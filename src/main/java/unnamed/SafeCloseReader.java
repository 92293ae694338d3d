/*
 * Wraps a reader so that close reaches it at most once, guarded by a flag under the object's lock;
 * surface and listener calls pass straight through.
 */
package unnamed;

import android.view.Surface;
import java.util.concurrent.Executor;

/** A reader that is closed at most once. */
public final class SafeCloseReader implements ReaderProxy {
    public final ReaderProxy reader;
    private boolean closed;

    public SafeCloseReader(ReaderProxy reader) {
        this.reader = reader;
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public void setOnImageAvailableListener(Listener listener, Executor executor) {
        reader.setOnImageAvailableListener(listener, executor);
    }

    @Override
    public synchronized void close() {
        // Because close is synchronized, two threads closing at the same time still close the
        // inner reader once, and every later call does nothing.
        if (!closed) {
            closed = true;
            reader.close();
        }
    }
}
