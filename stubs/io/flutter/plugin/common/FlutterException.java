// Stand-in for the Flutter embedding (io.flutter), not the real engine.
package io.flutter.plugin.common;

/** An error reply decoded from a channel: code, message and details. */
public class FlutterException extends RuntimeException {
    public final String code;
    public final Object details;

    FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
