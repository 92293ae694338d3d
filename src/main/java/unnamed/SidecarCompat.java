/*
 * Reads and writes Sidecar window state across library versions that expose it either as public
 * fields or as getter and setter methods. Each accessor tries the field first. A NoSuchFieldError
 * sends it to reflection, and a reflection failure falls back to a neutral value instead of
 * throwing.
 */
package unnamed;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SidecarCompat {
    public static int getPosture(SidecarDeviceState state) {
        state.getClass();
        int posture;
        try {
            posture = state.posture;
        } catch (NoSuchFieldError e) {
            try {
                Method method = SidecarDeviceState.class.getMethod("getPosture");
                Object value = method.invoke(state);
                value.getClass();
                posture = (Integer) value;
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException reflectionError) {
                // A posture that cannot be read at all is reported as 0.
                posture = 0;
            }
        }

        return posture;
    }

    public static int getSafePosture(SidecarDeviceState state) {
        state.getClass();
        int result;

        // Only 0 to 4 pass through; any other value, say 7 or -1, becomes 0.
        if (((0 <= (result = getPosture(state))) && (result <= 4))) {
            return result;
        } else {
            return 0;
        }
    }

    public static List getDisplayFeatures(SidecarWindowLayoutInfo info) {
        info.getClass();

        List features;
        try {
            features = info.displayFeatures;
        } catch (NoSuchFieldError e) {
            try {
                Method method = SidecarWindowLayoutInfo.class.getMethod("getDisplayFeatures");
                Object value = method.invoke(info);
                value.getClass();
                return (List) value;
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException reflectionError) {
                return CollectionsKt.emptyList();
            }
        }

        // A null field comes back as an empty list.
        if (features == null) {
            features = CollectionsKt.emptyList();
        }

        return features;
    }

    public static void setPosture(SidecarDeviceState state, int posture) {
        // Writes are best effort: with neither the field nor a usable setter, the posture is
        // silently left unchanged.
        try {
            state.posture = posture;
        } catch (NoSuchFieldError e) {
            try {
                Method method = SidecarDeviceState.class.getMethod("setPosture", java.lang.Integer.TYPE);
                method.invoke(state, posture);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException reflectionError) {
            }
        }
    }
}
