// Stand-in for camera-pipe's ZoomCompat (CameraX is not served): zoom range and sensor crop region.
package unnamed;

import android.graphics.Rect;

import kotlinx.coroutines.Deferred;

public interface CropRegionProvider {
    float getMinZoom();

    float getMaxZoom();

    Deferred setZoom(ZoomRequest request);

    Deferred setZoomRatio(float zoomRatio, ZoomRequest request);

    Rect getActiveArraySize();
}
