package unnamed;

import java.util.concurrent.Executors;

/** Holds the car map screen's single background thread, shut down with the screen. */
public final class BackgroundWorker {
    public final int kind;
    /**
     * One thread, so submitted tasks run one at a time in order.
     */
    public final Object executor = Executors.newSingleThreadExecutor();

    public BackgroundWorker(int kind) {
        this.kind = kind;
    }
}
