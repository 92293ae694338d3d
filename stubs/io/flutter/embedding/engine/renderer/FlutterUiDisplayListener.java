// Stand-in for the Flutter embedding (io.flutter), not the real engine.
package io.flutter.embedding.engine.renderer;

/** Told when Flutter UI starts and stops showing. */
public interface FlutterUiDisplayListener {
    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
