/*
 * Base for Gson-style adapters: subclasses provide read and write, and the final methods wrap them
 * for strings, readers, writers and JsonElement trees. The string and tree methods convert an
 * IOException into an unchecked JsonIOException. The Reader and Writer overloads let it propagate.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.Streams;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

public abstract class TypeAdapter {
    public abstract Object read(JsonReader jsonReader) throws IOException;

    public abstract void write(JsonWriter jsonWriter, Object value) throws IOException;

    public final Object fromJson(String json) throws IOException {
        return fromJson(new StringReader(json));
    }

    public final Object fromJson(Reader reader) throws IOException {
        return read(new JsonReader(reader));
    }

    /**
     * The tree reader's stack and path arrays are set to 32 entries and the root element is pushed
     * before read is called, so read sees the tree as a stream positioned at the root.
     */
    public final Object fromJsonTree(JsonElement jsonElement) {
        try {
            JsonTreeReader jsonTreeReader = new JsonTreeReader(JsonTreeReader.UNREADABLE_READER);
            jsonTreeReader.stack = new Object[32];
            jsonTreeReader.stackSize = 0;
            jsonTreeReader.pathNames = new String[32];
            jsonTreeReader.pathIndices = new int[32];
            jsonTreeReader.push(jsonElement);
            return read(jsonTreeReader);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /**
     * Calling this again on an adapter that is already null-safe returns it unchanged rather than
     * wrapping it twice.
     */
    public final TypeAdapter nullSafe() {
        return this instanceof NullSafeAdapter ? this : new NullSafeAdapter(this);
    }

    public final String toJson(Object value) {
        StringBuilder sb = new StringBuilder();
        try {
            // Output builds up in the StringBuilder through an appendable-backed Writer; the
            // string is returned only if write completes.
            toJson(Streams.writerForAppendable(sb), value);
            return sb.toString();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public final JsonElement toJsonTree(Object value) {
        try {
            JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
            write(jsonTreeWriter, value);
            // get returns the element that write built in the tree writer.
            return jsonTreeWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public final void toJson(Writer writer, Object value) throws IOException {
        write(new JsonWriter(writer), value);
    }
}
