package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class FiveFieldCodec implements ObjectEncoder {

    public static final FiveFieldCodec INSTANCE = new FiveFieldCodec();

    @Override
    public void encode(Object value, Object context) {
        // This encoder never writes anything: every call throws the error built from the first
        // argument.
        throw HashFormat.unsupported(value);
    }

    static {
        // Runs once on class load, after INSTANCE is created, because static initializers run in
        // text order. It registers five entries numbered 1 to 5.
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoConfig(1, EncodingStrategy.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoConfig(2, EncodingStrategy.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoConfig(3, EncodingStrategy.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoConfig(4, EncodingStrategy.DEFAULT)));
        ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoConfig(5, EncodingStrategy.DEFAULT)));
    }
}
