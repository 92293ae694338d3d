package unnamed;

import android.os.SystemClock;

/** A clock: kind 0 reads wall time, kind 1 the time since boot, in milliseconds. */
public final class au {
    public final int kind;

    public au(int kind) {
        this.kind = kind;
    }

    public long time() {
        return kind == 0 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
