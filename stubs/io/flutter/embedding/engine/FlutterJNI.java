// Stand-in for the Flutter embedding (io.flutter), not the real engine: no native library.
package io.flutter.embedding.engine;

import android.util.Log;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Engine bridge: keeps the UI-displayed listeners; a(String) is the static log call the code makes. */
public class FlutterJNI {
    private final Set<FlutterUiDisplayListener> flutterUiDisplayListeners = new CopyOnWriteArraySet<>();

    // The public FlutterJNI has no such member: R8 moved a static log call here under this name.
    public static void a(String message) {
        Log.d("FlutterJNI", message);
    }

    public void addIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        flutterUiDisplayListeners.add(listener);
    }

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        flutterUiDisplayListeners.remove(listener);
    }
}
