package unnamed;

public final class DefaultMessage extends ExtendableLiteMessage {

    private static final DefaultMessage DEFAULT_INSTANCE;

    private byte memoizedIsInitialized;

    static {
        DefaultMessage message = new DefaultMessage();
        DEFAULT_INSTANCE = message;

        LiteMessageBase.registerDefaultInstance(DefaultMessage.class, message);
    }

    public DefaultMessage() {
        extensions = ExtensionSet.EMPTY;
        memoizedIsInitialized = 2;
    }

    public static DefaultMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase argument) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "\u0003\0", null);
            case 3:
                return new DefaultMessage();
            case 4:
                return new GenericBuilder(0, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = (byte) (argument == null ? 0 : 1);
                return null;
        }
    }
}
