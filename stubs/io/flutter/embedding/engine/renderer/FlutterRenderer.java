// Stand-in for the Flutter embedding (io.flutter), not the real engine: it renders nothing.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

/** Renderer state read and written by the embedding's listeners (fields public for them). */
public class FlutterRenderer {
    public final FlutterJNI flutterJNI;
    public boolean isDisplayingFlutterUi;

    public FlutterRenderer(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }
}
