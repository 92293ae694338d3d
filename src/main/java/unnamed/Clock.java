package unnamed;

import android.os.SystemClock;

/** A clock: kind 0 reads wall time, kind 1 the time since boot, in milliseconds. */
public final class Clock {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    public long time() {
        // Any kind other than 0 reads elapsedRealtime, which counts deep sleep and does not follow
        // wall-clock changes.
        return kind == 0 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
