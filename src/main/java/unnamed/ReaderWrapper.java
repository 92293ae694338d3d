/*
 * Forwards surface lookup, listener registration and close unchanged to the wrapped reader; no
 * method here reads kind.
 */
package unnamed;

import android.view.Surface;
import java.util.concurrent.Executor;

/** Passes every call on to the reader it wraps. */
public final class ReaderWrapper implements ReaderProxy {
    public final int kind;
    public final ReaderProxy reader;

    public ReaderWrapper(int kind, ReaderProxy reader) {
        this.kind = kind;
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
    public void close() {
        // Nothing guards against repeated calls, so each close reaches the wrapped reader;
        // SafeCloseReader closes only once.
        reader.close();
    }
}
