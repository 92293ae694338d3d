package unnamed;

import io.flutter.plugin.common.MethodChannel;

/** A channel result whose answer is delivered later, on the main thread. */
public final class ResultDelivery {
    /**
     * Flutter expects exactly one success, error or notImplemented reply on this.
     */
    public final MethodChannel.Result channel;

    public ResultDelivery(MethodChannel.Result channel) {
        this.channel = channel;
    }
}
