// Stand-in for the Flutter embedding (io.flutter), not the real engine: no Dart VM, no rendering.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/** Host activity: on create it makes an engine and lets the app register its channels on it. */
public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /**
     * Empty here; Flutter's own registers generated plugins.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
