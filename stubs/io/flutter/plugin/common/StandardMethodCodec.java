// Stand-in for the Flutter embedding (io.flutter), not the real engine; its byte layout is its own.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/** Method calls and their reply envelopes (0 = success value, 1 = error) as standard values. */
public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    /**
     * Always the shared StandardMessageCodec here, whereas Flutter's StandardMethodCodec takes its
     * message codec as a constructor argument, so a subclassed message codec cannot be plugged in.
     */
    private final StandardMessageCodec messageCodec = StandardMessageCodec.INSTANCE;

    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        return encode(null, methodCall.method, methodCall.arguments);
    }

    public MethodCall decodeMethodCall(ByteBuffer methodCall) {
        Object method = messageCodec.readValue(methodCall);
        Object arguments = messageCodec.readValue(methodCall);
        if (!(method instanceof String) || methodCall.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new MethodCall((String) method, arguments);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode((byte) 0, result);
    }

    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return encode((byte) 1, errorCode, errorMessage, errorDetails);
    }

    /** The success value, or a FlutterException for an error envelope. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        byte flag = envelope.get();
        Object first = messageCodec.readValue(envelope);
        if (flag == 0 && !envelope.hasRemaining()) {
            return first;
        }
        if (flag == 1) {
            Object message = messageCodec.readValue(envelope);
            Object details = messageCodec.readValue(envelope);
            if (first instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
                throw new FlutterException((String) first, (String) message, details);
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }

    private ByteBuffer encode(Byte flag, Object... values) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (flag != null) {
            stream.write(flag);
        }
        for (Object value : values) {
            messageCodec.writeValue(stream, value);
        }
        return ByteBuffer.wrap(stream.toByteArray());
    }
}
