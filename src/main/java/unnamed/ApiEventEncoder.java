/*
 * Encodes an ApiRecord as one field: the static block builds a FieldDescriptor named "api"
 * carrying a tag-1, default-encoded ProtoTagImpl, and encode writes the record's api value under
 * it through the encoder context.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

public final class ApiEventEncoder implements ObjectEncoder {
    public static final ApiEventEncoder INSTANCE = new ApiEventEncoder();
    /**
     * Descriptor for the single field "api", tagged 1 with the default encoding.
     */
    public static final FieldDescriptor apiDescriptor;

    static {
        Class<ProtoTag> type = ProtoTag.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        HashMap map = ConcatAndFieldProperties.annotationMap(type, new ProtoTagImpl(1, encoding));
        // The tag is read back from the frozen copy under the ProtoTag.class key, so the
        // descriptor carries the ProtoTagImpl stored under that key.
        apiDescriptor = FieldDescriptor.builder("api").withProperty((ProtoTagImpl) ConcatAndFieldProperties.frozenCopy(map).get(type)).build();
    }

    /**
     * Both arguments are cast unchecked, so any other value or context type fails with
     * ClassCastException.
     */
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        ((ObjectEncoderContext)context).add(ApiEventEncoder.apiDescriptor, ((ApiRecord)value).api);
    }
}
