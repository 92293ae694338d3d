// Stand-in for the Flutter embedding (io.flutter), not the real engine: no native library.
package io.flutter.embedding.engine;

import android.util.Log;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

/** Engine bridge: a(String) is the static log call the code makes. */
public class FlutterJNI {

    // The public FlutterJNI has no such member: R8 moved a static log call here under this name.
    public static void a(String message) {
        Log.d("FlutterJNI", message);
    }

    // Nothing here adds UI-displayed listeners (no frames are rendered), so there is none to remove.
    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
    }
}
