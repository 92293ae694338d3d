package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder whose static block registers one ProtoTag entry, numbered 1.
 */
public final class MetricTypeEncoder implements ObjectEncoder {

    public static final MetricTypeEncoder INSTANCE = new MetricTypeEncoder();

    static {
        Class<ProtoTag> aClass = ProtoTag.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(aClass, new ProtoTagImpl(1, encoding)));
    }

    // always rejects the value
    @Override
    public final void encode(Object value, Object context) {
        throw HashFormat.unsupported(value);
    }
}
