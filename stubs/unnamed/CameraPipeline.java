// Stand-in for camera-pipe's CameraPipe (CameraX is not served): its camera presence source and the
// thread and executor it runs on.
package unnamed;

import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraPipeline {
    public final Presence presence = new Presence();
    public HandlerThread handlerThread;
    public Executor executor;

    /** Watches which cameras are present until stopped. */
    public static final class Presence {
        public final AtomicBoolean stopped = new AtomicBoolean();
        public final RequestQueue queue = new RequestQueue();
        public final IdFlow idFlow = new IdFlow();
        public final ProviderSlot sessionState = new ProviderSlot();
    }

    /** Pending camera requests, under lock. */
    public static final class RequestQueue {
        public volatile boolean active = true;
        public final Object lock = new Object();
        public Object current;
        public int count;
        public final List items = new ArrayList();
    }

    /** The collection of the camera id flow and the job running it. */
    public static final class IdFlow {
        public final AtomicBoolean collecting = new AtomicBoolean();
        public AbstractResult job;
    }
}
