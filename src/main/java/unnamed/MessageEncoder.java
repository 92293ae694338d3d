/*
 * Exposes one shared ObjectEncoder whose encode method rejects every value by throwing, so nothing
 * passed to it is ever written to the output object. The static block builds a ProtoTag annotation
 * map for each tag number from 1 to 15, always with DEFAULT encoding, and passes each map to
 * frozenCopy. It runs once when the class is first initialized, so that setup is finished before
 * any caller can reach INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class MessageEncoder implements ObjectEncoder {
	/**
	 * The only instance this class creates; it carries no state, so every caller can share it.
	 */
	public static final MessageEncoder INSTANCE = new MessageEncoder();

	static {
		// Registers fifteen entries for ProtoTag, numbered 1 to 15 and all with DEFAULT encoding,
		// once when the class loads, before INSTANCE can be used.
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(1, IntEncoding.DEFAULT)));
		// Each line differs from the others only in the tag number given to ProtoTagImpl, counting
		// up by one.
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(2, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(3, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(4, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(5, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(6, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(7, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(8, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(9, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(10, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(11, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(12, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(13, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(14, IntEncoding.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(ProtoTag.class, new ProtoTagImpl(15, IntEncoding.DEFAULT)));
	}

	/**
	 * Because it overrides the ObjectEncoder method, code holding INSTANCE as a plain
	 * ObjectEncoder still reaches this throwing body.
	 */
	@Override
	public final void encode(Object value, Object output) {
		// Every value is rejected: encode never writes to output and always throws the exception
		// built by HashFormat.unsupported.
		throw HashFormat.unsupported(value);
	}
}
