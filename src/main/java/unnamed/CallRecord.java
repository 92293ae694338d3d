package unnamed;

import io.flutter.plugin.common.EventChannel;

/**
 * Parts of a call kept together. As an event stream handler (kind 29) primary is Dart's event sink
 * while it listens and secondary the JSON encoder; as a name resolver primary is the string table.
 */
public final class CallRecord implements EventChannel.StreamHandler {
    public static final CallRecord SHARED = new CallRecord(0, false);
    public final int kind;
    public Object primary;
    public Object secondary;

    public CallRecord(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // Events may be sent through primary only between this call and onCancel.
        primary = events;
    }

    @Override
    public void onCancel(Object arguments) {
        // Cleared so that nothing is sent after Dart stops listening.
        primary = null;
    }
}
