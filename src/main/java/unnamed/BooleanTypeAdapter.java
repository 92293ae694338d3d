package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {
    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null maps to Java null; any other token must be a boolean.
        if (jsonReader.peek() != JsonToken.NULL) {
            return Boolean.valueOf(jsonReader.nextBoolean());
        }
        jsonReader.nextNull();
        return null;
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        Boolean bool = (Boolean) value;
        // The Boolean overload writes a JSON boolean, or a JSON null for a null Boolean.
        jsonWriter.value(bool);
    }
}
