// Stand-in for MapLibre Native (org.maplibre.android.offline.OfflineRegionStatus): its renderer and offline database cannot load on the JVM.
package org.maplibre.android.offline;

/** How far the download of a region has gone. */
public class OfflineRegionStatus {
    private final int downloadState;
    private final long completedResourceCount;
    private final long requiredResourceCount;

    OfflineRegionStatus(int downloadState, long completedResourceCount, long requiredResourceCount) {
        this.downloadState = downloadState;
        this.completedResourceCount = completedResourceCount;
        this.requiredResourceCount = requiredResourceCount;
    }

    public boolean isComplete() {
        return completedResourceCount >= requiredResourceCount;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public long getCompletedResourceCount() {
        return completedResourceCount;
    }

    public long getCompletedResourceSize() {
        // Always zero here; MapLibre gives the bytes downloaded.
        return 0L;
    }

    public long getRequiredResourceCount() {
        return requiredResourceCount;
    }
}
