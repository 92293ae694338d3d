// Stand-in for MapLibre Native (org.maplibre.android.offline.OfflineRegion): its renderer and offline database cannot load on the JVM.
package org.maplibre.android.offline;

/**
 * A region of the offline database. Without the engine no tile is fetched: a region counts its
 * tiles and reports them done once its download is made active.
 */
public class OfflineRegion {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    private final OfflineManager manager;
    private final long id;
    private final OfflineTilePyramidRegionDefinition definition;
    private byte[] metadata;
    private OfflineRegionObserver observer;
    private boolean deliverInactiveMessages;
    private int state = STATE_INACTIVE;

    OfflineRegion(OfflineManager manager, long id, OfflineTilePyramidRegionDefinition definition, byte[] metadata) {
        this.manager = manager;
        this.id = id;
        this.definition = definition;
        this.metadata = metadata;
    }

    public long getId() {
        return id;
    }

    public OfflineRegionDefinition getDefinition() {
        return definition;
    }

    public byte[] getMetadata() {
        return metadata;
    }

    public void setObserver(OfflineRegionObserver observer) {
        this.observer = observer;
    }

    public void setDeliverInactiveMessages(boolean deliverInactiveMessages) {
        this.deliverInactiveMessages = deliverInactiveMessages;
    }

    public void setDownloadState(int state) {
        this.state = state;
        if (state == STATE_ACTIVE) {
            manager.downloaded.add(id);
        }
        // The observer's onError and mapboxTileCountLimitExceeded are never called here, and each
        // call sends at most one status update, not the stream of progress reports MapLibre sends.
        if (observer != null && (state == STATE_ACTIVE || deliverInactiveMessages)) {
            observer.onStatusChanged(status());
        }
    }

    public void getStatus(OfflineRegionStatusCallback callback) {
        callback.onStatus(status());
    }

    private OfflineRegionStatus status() {
        long tiles = definition.tileCount();
        return new OfflineRegionStatus(state, manager.downloaded.contains(id) ? tiles : 0L, tiles);
    }

    public void delete(OfflineRegionDeleteCallback callback) {
        try {
            manager.delete(id);
            manager.downloaded.remove(id);
            callback.onDelete();
        } catch (RuntimeException e) {
            callback.onError(e.getMessage());
        }
    }

    public void updateMetadata(byte[] bytes, OfflineRegionUpdateMetadataCallback callback) {
        try {
            manager.updateMetadata(id, bytes);
            metadata = bytes;
            callback.onUpdate(bytes);
        } catch (RuntimeException e) {
            callback.onError(e.getMessage());
        }
    }

    public interface OfflineRegionObserver {
        void onStatusChanged(OfflineRegionStatus status);

        void onError(OfflineRegionError error);

        void mapboxTileCountLimitExceeded(long limit);
    }

    public interface OfflineRegionStatusCallback {
        void onStatus(OfflineRegionStatus status);

        void onError(String error);
    }

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }

    public interface OfflineRegionUpdateMetadataCallback {
        void onUpdate(byte[] metadata);

        void onError(String error);
    }
}
