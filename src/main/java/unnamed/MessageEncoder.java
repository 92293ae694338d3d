package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class MessageEncoder implements ObjectEncoder {
	public static final MessageEncoder INSTANCE = new MessageEncoder();

	static {
		// Registers fifteen entries for MetricType, numbered 1 to 15 and all at DEFAULT priority,
		// once when the class loads, before INSTANCE can be used.
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(1, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(2, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(3, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(4, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(5, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(6, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(7, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(8, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(9, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(10, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(11, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(12, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(13, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(14, Priority.DEFAULT)));
		ConcatAndFieldProperties.frozenCopy(ConcatAndFieldProperties.annotationMap(MetricType.class, new NumberedEntry(15, Priority.DEFAULT)));
	}

	@Override
	public final void encode(Object value, Object output) {
		// Every value is rejected: encode never writes to output and always throws the exception
		// built by HashFormat.unsupported.
		throw HashFormat.unsupported(value);
	}
}
