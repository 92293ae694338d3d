package unnamed;

import android.content.Context;

/** What a transport backend is created with: the application context and the two clocks. */
public final class CreationContextFactory {
    public final Context context;
    public final au wallClock;
    public final au uptimeClock;

    public CreationContextFactory(Context context, au wallClock, au uptimeClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}
