package unnamed;

/**
 * Singleton whose encode always throws via HashFormat.exceptionFor. The static block builds three
 * descriptors, tagged 1 to 3.
 */
public final class UnsupportedEncoder2 implements ss1 {

    public static final UnsupportedEncoder2 INSTANCE;

    static {
        UnsupportedEncoder2 unsupportedEncoder = new UnsupportedEncoder2();
        INSTANCE = unsupportedEncoder;
        BooleanHashing.build(BooleanHashing.descriptor(hb3.class, new sa3(1, fb3.DEFAULT)));
        BooleanHashing.build(BooleanHashing.descriptor(hb3.class, new sa3(2, fb3.DEFAULT)));
        BooleanHashing.build(BooleanHashing.descriptor(hb3.class, new sa3(3, fb3.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        throw HashFormat.exceptionFor(value);
    }
}
