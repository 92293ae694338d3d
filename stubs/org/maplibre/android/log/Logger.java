// Stand-in for MapLibre Native (org.maplibre.android.log.Logger): its renderer cannot load on the JVM.
package org.maplibre.android.log;

import android.util.Log;

/** MapLibre's logger: hands messages to android.util.Log. */
public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
