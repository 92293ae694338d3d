package unnamed;

/**
 * A lite message's raw message info: its default instance, the info string (first char: flags,
 * 1 = proto2, 2 = message-set wire format; then the field layout) and the layout's objects.
 */
public class MessageSchemaInfo {
    public final LiteMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(LiteMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }

    /**
     * The first char's value is the flag set: 3 means proto2 with the message-set format.
     */
    public int flags() {
        // An empty info string counts as no flags instead of throwing.
        return info.isEmpty() ? 0 : info.charAt(0);
    }
}
