/*
 * Gson adapter between InetAddress values and their JSON string form; JSON null maps to null when
 * reading, and null maps to JSON null when writing.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.InetAddress;

public class InetAddressTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return InetAddress.getByName(reader.nextString());
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        InetAddress addr = (InetAddress) value;
        writer.value(addr == null ? null : addr.getHostAddress());
    }
}
