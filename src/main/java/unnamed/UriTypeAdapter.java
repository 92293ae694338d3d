/*
 * Gson type adapter that reads a JSON string into a java.net.URI and writes a URI back as its
 * ASCII string form.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends TypeAdapter{
    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null and the literal string "null" both read as a null URI.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        } else {
            try {
                String text = reader.nextString();
                if (text.equals("null")) {
                    return null;
                }
                return new URI(text);
            } catch (URISyntaxException e) {
                // Text that is not a valid URI surfaces as JsonIOException, wrapping the
                // URISyntaxException.
                throw new JsonIOException(e);
            }
        }
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        URI uri = (URI)value;
        // toASCIIString percent-encodes any non-ASCII characters, and a null URI is written as
        // JSON null.
        jsonWriter.value(uri == null ? null : uri.toASCIIString());
    }
}
