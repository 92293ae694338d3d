package unnamed;

/**
 * Singleton whose encode always throws. The static block builds two tagged descriptors, 1 and 2.
 */
public final class PbEncoderRegistry implements ss1 {

    public static final PbEncoderRegistry INSTANCE;

    static {
        PbEncoderRegistry pbEncoderRegistry = new PbEncoderRegistry();
        INSTANCE = pbEncoderRegistry;
        BooleanHashing.build(BooleanHashing.taggedDescriptor(td3.class, new ad3(1, qd3.DEFAULT)));
        BooleanHashing.build(BooleanHashing.taggedDescriptor(td3.class, new ad3(2, qd3.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashFormat.exceptionFor(obj);
    }
}
