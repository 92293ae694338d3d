// Stand-in for MapLibre Native (org.maplibre.android.offline.OfflineRegionError): its renderer and offline database cannot load on the JVM.
package org.maplibre.android.offline;

/** Why a region's download failed. */
public class OfflineRegionError {
    private final String reason;
    private final String message;

    OfflineRegionError(String reason, String message) {
        this.reason = reason;
        this.message = message;
    }

    public String getReason() {
        return reason;
    }

    public String getMessage() {
        return message;
    }
}
