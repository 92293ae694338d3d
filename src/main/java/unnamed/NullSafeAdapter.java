package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Wraps an adapter so that JSON null reads as null and a null value writes JSON null; everything
 * else goes to the delegate.
 */
public final class NullSafeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Only a JSON null token is consumed here, so the delegate never sees one.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // The delegate is never called with a null value.
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
