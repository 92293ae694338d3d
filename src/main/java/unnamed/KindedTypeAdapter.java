/*
 * Gson adapter with two modes, chosen by the constructor. Kind 0 maps a JSON array to a Collection
 * made by an ObjectConstructor, handling each element through an ElementTypeAdapter. Kind 1 passes
 * reads and writes to a TypeHierarchyFactory's typeAdapter and checks each non-null read result
 * against a Class. The two shared fields hold different types for each kind, so every cast depends
 * on kind.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

public final class KindedTypeAdapter extends TypeAdapter {
    public final int kind;
    /**
     * Holds the ElementTypeAdapter for kind 0 and the Class for kind 1.
     */
    public final Object delegate;
    /**
     * Holds the ObjectConstructor for kind 0 and the TypeHierarchyFactory for kind 1.
     */
    public final Object elementAdapter;

    public KindedTypeAdapter(ElementTypeAdapter delegate, ObjectConstructor elementAdapter) {
        this.kind = 0;
        this.delegate = delegate;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 0:
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                // A fresh collection is made for each read, and elements are added in array order.
                Collection collection = (Collection) ((ObjectConstructor) this.elementAdapter).construct();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    // Reads go through the ElementTypeAdapter's delegate field, while write calls
                    // ElementTypeAdapter.write itself.
                    collection.add(((ElementTypeAdapter) this.delegate).delegate.read(jsonReader));
                }
                jsonReader.endArray();
                return collection;
            default:
                Object read = ((TypeHierarchyFactory) this.elementAdapter).typeAdapter.read(jsonReader);
                // A null result skips the type check and is returned as it is.
                if (read != null) {
                    Class cast = (Class) this.delegate;
                    if (!cast.isInstance(read)) {
                        // For Class Integer and a String read result, the message is "Expected a
                        // java.lang.Integer but was java.lang.String; at path" followed by the
                        // reader's previous path.
                        throw new JsonSyntaxException("Expected a " + cast.getName() + " but was " + read.getClass().getName() + "; at path " + jsonReader.getPreviousPath());
                    }
                }
                return read;
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                Collection collection = (Collection) value;
                // A null collection goes to jsonWriter.nullValue() and no array is opened.
                if (collection == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginArray();
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    ((ElementTypeAdapter) this.delegate).write(jsonWriter, next);
                }
                jsonWriter.endArray();
                return;
            // Kind 1 writes get no type check.
            default:
                ((TypeHierarchyFactory) this.elementAdapter).typeAdapter.write(jsonWriter, value);
                return;
        }
    }

    public KindedTypeAdapter(TypeHierarchyFactory elementAdapter, Class delegate) {
        this.kind = 1;
        this.elementAdapter = elementAdapter;
        this.delegate = delegate;
    }
}
