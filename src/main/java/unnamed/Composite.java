package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import java.nio.ByteBuffer;

/**
 * Two parts kept together. Kind 11 is a message channel's binary handler: primary is the channel,
 * secondary its handler, and messages and replies go through the channel's codec.
 */
public final class Composite implements BinaryMessenger.BinaryMessageHandler {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public Composite(int kind, Object primary, Object secondary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        // primary must be a MapPluginHandler whose third is its MessageCodec. Otherwise this cast
        // fails.
        MessageCodec codec = (MessageCodec) ((MapPluginHandler) primary).third;
        ((IncomingHandler) secondary).onMessage(codec.decodeMessage(message), answer -> reply.reply(codec.encodeMessage(answer)));
    }
}
