/*
 * Converts between generic Config options and camera2 capture request keys, keeping the
 * CaptureRequest.Key as the option token so it can be recovered later.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;

public abstract class CameraRequestOptions {
    /**
     * Keeps, in the config's key order, only options whose token is a CaptureRequest.Key and whose
     * value is non-null.
     */
    public static final LinkedHashMap toRequestMap(Config requestSettings) {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (Option it : requestSettings.keys()) {
            CaptureRequest.Key key;
            Object token = it.token;
            if (token instanceof CaptureRequest.Key) {
                key = (CaptureRequest.Key)token;
            } else {
                key = null;
            }
            if (key == null) continue;
            Object value = requestSettings.get(it);
            if (value == null) continue;
            linkedHashMap.put(key, value);
        }
        return linkedHashMap;
    }

    public static final Option toOption(CaptureRequest.Key key) {
        // The token is the key itself, which is how toRequestMap finds it again.
        return new Option("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }
}
