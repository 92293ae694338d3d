/*
 * Crop region provider that fixes both minimum and maximum zoom at 1.0 and treats every zoom
 * request as already done by returning completed Deferreds that carry Unit. The active array size
 * is read from the camera characteristics, and a fixed 4000 by 3000 rectangle is used when that
 * key has no value.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Log;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public final class SensorCropRegion implements CropRegionProvider {
    /**
     * The one characteristic key this provider reads.
     */
    public static final List supportedKeys = CollectionsKt.listOf(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    public final CharacteristicsHolder characteristicsHolder;

    public SensorCropRegion(CharacteristicsHolder metadata) {
        this.characteristicsHolder = metadata;
    }

    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    @Override
    public float getMaxZoom() {
        return 1.0f;
    }

    @Override
    public Deferred setZoom(ZoomRequest params) {
        Objects.requireNonNull(params);
        return CompletableDeferredKt.CompletableDeferred(Unit.INSTANCE);
    }

    @Override
    public Deferred setZoomRatio(float zoomRatio, ZoomRequest request) {
        Objects.requireNonNull(request);
        return CompletableDeferredKt.CompletableDeferred(Unit.INSTANCE);
    }

    @Override
    public Rect getActiveArraySize() {
        CameraMetadata cameraMetadata = this.characteristicsHolder.metadata;
        // Throws NullPointerException here when the holder has no metadata.
        cameraMetadata.getClass();
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        key.getClass();
        // The cast throws ClassCastException unless the metadata is a Camera2Metadata.
        Camera2Metadata impl = (Camera2Metadata)cameraMetadata;
        Rect rect = impl.get(key);
        if (rect == null) {
            if (Log.isLoggable("CXCP", Log.WARN)) {
                Log.w("CXCP", "Failed to read SENSOR_INFO_ACTIVE_ARRAY_SIZE for " + CameraIds.describe(impl.cameraId) + "!");
            }
            // Fallback rectangle at the origin, 4000 wide and 3000 tall, returned whether or not
            // the warning was logged.
            return new Rect(0, 0, 4000, 3000);
        }
        return rect;
    }
}
