/*
 * Adapts a binary messenger reply to a ReplyCallback by decoding the bytes with the codec held in
 * channel.third; kind is not read.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import java.nio.ByteBuffer;

/** Decodes a binary reply with the channel's codec for the reply callback. */
public final class ReplyAdapter implements BinaryMessenger.BinaryReply {
    public final MapPluginHandler channel;
    public final int kind;
    public final ReplyCallback callback;

    public ReplyAdapter(MapPluginHandler channel, int kind, ReplyCallback callback) {
        this.channel = channel;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(ByteBuffer reply) {
        // The codec is whatever channel.third holds at reply time; if it is not a MessageCodec,
        // the cast throws ClassCastException.
        callback.reply(((MessageCodec) channel.third).decodeMessage(reply));
    }
}
