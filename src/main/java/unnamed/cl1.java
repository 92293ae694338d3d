package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Element adapter of a collection adapter: reads and writes through the adapter c.
 */
public final class cl1 extends TypeAdapter {
    public final TypeAdapter c;

    public cl1(TypeAdapter c) {
        this.c = c;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return c.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        c.write(out, value);
    }
}
