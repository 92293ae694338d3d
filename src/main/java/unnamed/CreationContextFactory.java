package unnamed;

import android.content.Context;

/** What a transport backend is created with: the application context and the two clocks. */
public final class CreationContextFactory {
    /**
     * Fixed at construction, so a backend sees the same context and clocks throughout.
     */
    public final Context context;
    public final Clock wallClock;
    public final Clock uptimeClock;

    public CreationContextFactory(Context context, Clock wallClock, Clock uptimeClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}
