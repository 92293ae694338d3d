/*
 * Maps Surface rotation constants to degrees and works out the image rotation between a source
 * rotation and a destination rotation, logging the inputs when verbose logging is on.
 */
package unnamed;

import android.view.Surface;

public abstract class CameraOrientationUtil {

    private static final String TAG = "CameraOrientationUtil";

    /**
     * Only the four Surface rotation constants map to degrees; any other value goes to
     * Errors.illegalArgument, and 0 is returned only if that call returns.
     */
    public static int surfaceRotationToDegrees(int surfaceRotation) {
        if (surfaceRotation != Surface.ROTATION_0) {
            if (surfaceRotation != Surface.ROTATION_90) {
                if (surfaceRotation != Surface.ROTATION_180) {
                    if (surfaceRotation == Surface.ROTATION_270) {
                        return 270;
                    }
                    Errors.illegalArgument(ConcatAndFieldProperties.withPrefix(surfaceRotation, "Unsupported surface rotation: "));
                    return 0;
                }
                return 180;
            }
            return 90;
        }
        return 0;
    }

    public static int getRelativeImageRotation(
        int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {

        int result;
        // Source 90, dest 270: opposite facing gives (90 - 270 + 360) % 360 = 180, and same facing
        // gives (90 + 270) % 360 = 0; the + 360 keeps the remainder non-negative for inputs from 0
        // to 359.
        if (isOppositeFacing) {
            result = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
        } else {
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }

        if (Logger.isVerboseEnabled(TAG)) {
            Logger.d(TAG, "getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees +
                ", sourceRotationDegrees=" + sourceRotationDegrees +
                ", isOppositeFacing=" + isOppositeFacing +
                ", result=" + result);
        }
        return result;
    }
}
