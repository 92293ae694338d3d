/*
 * A Gson adapter that reads a JSON string, or a number since nextString also accepts numbers, into
 * a StringBuffer and writes it back as a string, mapping JSON null and Java null to each other.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class StringBufferTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
         // The null token must be consumed, or the reader would stay positioned on it for the next
         // read.
         in.nextNull();
         return null;
      }
      return new StringBuffer(in.nextString());
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      StringBuffer buffer = (StringBuffer) value;
      out.value(buffer == null ? null : buffer.toString());
   }
}
