package unnamed;

import android.view.Surface;
import java.util.concurrent.Executor;

/** An image reader: its surface, its listener of new images, and closing. */
public interface ReaderProxy {
    Surface getSurface();

    void setOnImageAvailableListener(Listener listener, Executor executor);

    void close();

    interface Listener {
        /**
         * The callback receives the reader that has an image ready, so one listener can serve
         * several readers.
         */
        void onImageAvailable(ReaderProxy reader);
    }
}
