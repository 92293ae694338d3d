/*
 * Tells whether the device is a Samsung model listed in CameraX's extra-cropping quirk table.
 * Manufacturer or brand is matched case-insensitively, and the model is upper-cased with
 * Locale.ROOT. A listed model with a range applies only when the SDK level lies within that range,
 * while a listed model mapped to null applies on every level.
 */
package unnamed;

import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import java.util.LinkedHashMap;
import java.util.Locale;

public abstract class SamsungCropQuirk {
    public static boolean isSamsungCropQuirkDevice() {
        if (!Build.MANUFACTURER.equalsIgnoreCase("Samsung") && !Build.BRAND.equalsIgnoreCase("Samsung")) {
            return false;
        }
        LinkedHashMap quirks = ExtraCroppingQuirk.SAMSUNG_DISTORTION_MODELS_TO_API_LEVEL_MAP;
        String model = Build.MODEL;
        model.getClass();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the upper-casing the same whatever the device language, so the key
        // matches the table.
        String uppercase = model.toUpperCase(locale);
        uppercase.getClass();
        if (quirks.containsKey(uppercase)) {
            String modelKey = model.toUpperCase(locale);
            modelKey.getClass();
            Range range = (Range) quirks.get(modelKey);
            if (range != null) {
                // The bounds of android.util.Range are inclusive.
                return range.contains(Integer.valueOf(Build.VERSION.SDK_INT));
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
