// Stand-in for MapLibre Native (org.maplibre.android.MapLibre): its renderer cannot load on the JVM.
package org.maplibre.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The process-wide MapLibre instance: the application context and the connectivity override. */
public final class MapLibre {
    private static MapLibre instance;
    private static Boolean connected;
    private final Context context;

    private MapLibre(Context context) {
        this.context = context;
    }

    public static synchronized MapLibre getInstance(Context context) {
        if (instance == null) {
            instance = new MapLibre(context.getApplicationContext());
        }
        return instance;
    }

    /** TRUE or FALSE overrides the network state; null goes back to asking the system. */
    public static synchronized void setConnected(Boolean value) {
        connected = value;
    }

    public static synchronized boolean isConnected() {
        if (connected != null) {
            return connected;
        }
        NetworkInfo info = instance.context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
