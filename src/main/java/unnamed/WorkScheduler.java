package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Schedules upload attempts per transport context. This host has no job service to hand them to,
 * so it keeps the attempt each context is due for.
 */
public final class WorkScheduler {
    public final Context context;
    public final TransportStore store;
    public final SchedulerConfig config;
    /**
     * Both schedule methods lock this object, so any other code reading or writing this map must
     * hold the same lock.
     */
    public final Map<TransportContext, Integer> attempts = new HashMap<TransportContext, Integer>();

    public WorkScheduler(Context context, TransportStore store, SchedulerConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }

    /**
     * Always overwrites, like the three-argument form with force set.
     */
    public synchronized void schedule(TransportContext transportContext, int attempt) {
        attempts.put(transportContext, attempt);
    }

    /** Unless forced, a context already due for an attempt keeps it. */
    public synchronized void schedule(TransportContext transportContext, int attempt, boolean force) {
        // Example: a context already due for attempt 2 stays at 2 when scheduled unforced with 5.
        if (force || !attempts.containsKey(transportContext)) {
            attempts.put(transportContext, attempt);
        }
    }
}
