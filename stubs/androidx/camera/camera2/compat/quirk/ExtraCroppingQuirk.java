// Stand-in for CameraX (androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk): CameraX is not
// served. Only the member that SamsungCropQuirk reads; it lists no models of its own.
package androidx.camera.camera2.compat.quirk;

import android.util.Range;

import java.util.LinkedHashMap;

/** The quirk of Samsung models whose camera crops more than asked. */
public final class ExtraCroppingQuirk {
    /** Upper-case model names, each with the SDK versions it shows on, or null for all. */
    public static final LinkedHashMap<String, Range<Integer>> SAMSUNG_DISTORTION_MODELS_TO_API_LEVEL_MAP = new LinkedHashMap<>();

    private ExtraCroppingQuirk() {
    }
}
