/*
 * Singleton ObjectEncoder whose encode always throws the exception built by HashFormat.unsupported
 * for the payload. Its static block builds a frozen annotation map for a tag of 1 and then drops
 * the map.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ProtoEncoderRegistrar implements ObjectEncoder {
    public static final ProtoEncoderRegistrar INSTANCE = new ProtoEncoderRegistrar();

    static {
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object payload, Object config) {
        throw HashFormat.unsupported(payload);
    }
}
