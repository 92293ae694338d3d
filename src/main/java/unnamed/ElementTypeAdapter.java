package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Element adapter of a collection adapter: reads and writes through the delegate adapter.
 */
public final class ElementTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public ElementTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Pure pass-through with no null handling here, so nulls depend entirely on the delegate.
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }
}
