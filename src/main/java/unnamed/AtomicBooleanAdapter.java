/*
 * Converts AtomicBoolean values to and from JSON booleans in a streaming type adapter.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends TypeAdapter {
  @Override
  public final Object read(JsonReader in) throws IOException {
    // nextBoolean requires the next token to be a boolean, so JSON null is not read here.
    return new AtomicBoolean(in.nextBoolean());
  }
  
  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    // Writes the current value; the cast fails for any other type.
    out.value(((AtomicBoolean) value).get());
  }
}
