package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapts types whose static type is only 'Object'. Uses getClass() on
 * serialization and a primitive/Map/List on deserialization.
 */
public final class ObjectTypeAdapter extends TypeAdapter {
    /**
     * Shared factory that reads numbers with the DOUBLE policy.
     */
    public static final ObjectAdapterFactory DOUBLE_FACTORY = new ObjectAdapterFactory(1, ToNumberPolicy.DOUBLE);

    public final Gson gson;
    public final ToNumberStrategy numberStrategy;

    public ObjectTypeAdapter(final Gson gson, final ToNumberStrategy numberStrategy) {
        this.gson = gson;
        this.numberStrategy = numberStrategy;
    }

    /**
     * Reads a single primitive element (String, Number, Boolean) or a JSON
     * null from the current position of the {@link JsonReader}.
     *
     * @param in non-advanced reader to read the element from.
     * @param token current token of the reader.
     *
     * @return the primitive read from {@code in}, or {@code null} if token is
     *  {@link JsonToken#NULL null}.
     *
     * @throws IOException if malformed JSON is encountered
     */
    public final Serializable readFine(final JsonReader in, final JsonToken token) throws IOException {
        switch (token) {
            case STRING:
                return in.nextString();
            case NUMBER:
                // Numbers are parsed by the configured policy, so their Java type depends on it.
                return this.numberStrategy.readNumber(in);
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // If StateErrors.fail returns, execution falls through and null is returned.
                StateErrors.fail("Unexpected token: ", token);
        }

        return null;
    }

    /**
     * Tries to begin reading a JSON array or object, but only if {@code peeked} is
     * {@link JsonToken#BEGIN_ARRAY} or {@link JsonToken#BEGIN_OBJECT}.
     *
     * @return if the token has been consumed, returns an empty List or Map instance to add the
     * elements to; otherwise returns {@code null} without consuming the token.
     */
    public static Serializable beginMaybeArray(final JsonReader in, final JsonToken peeked) throws IOException {
        switch (peeked) {
            case BEGIN_ARRAY:
                in.beginArray();
                return new ArrayList();
            case BEGIN_OBJECT:
                in.beginObject();
                return new LinkedTreeMap(true);
            default:
                return null;
        }
    }

    @Override
    public Object read(final JsonReader in) throws IOException {
        final JsonToken peeked = in.peek();
        // Values that are not containers are read directly; only arrays and objects enter the
        // loop.
        final Object ongoingContainer = beginMaybeArray(in, peeked);
        if (ongoingContainer == null) {
            return readFine(in, peeked);
        }

        // A container itself might contain a container as element or a field value, so in order to not risk a
        // StackOverflowError caused by recursion, nested containers are tracked on a deque
        final ArrayDeque<Object> deque = new ArrayDeque<Object>();
        Object currentContainer = ongoingContainer;

        while (true) {
            if (in.hasNext()) {
                String name = null;
                // Inside an object each entry is preceded by its name. Array elements have none,
                // so name stays null.
                if (currentContainer instanceof Map) {
                    name = in.nextName();
                }

                final JsonToken nextPeeked = in.peek();
                final Serializable nestedContainer = beginMaybeArray(in, nextPeeked);
                int container;
                if (nestedContainer != null) {
                    container = 1;
                } else {
                    container = 0;
                }

                Serializable child = nestedContainer;
                if (nestedContainer == null) {
                    child = readFine(in, nextPeeked);
                }

                // The child is attached before descending, so the parent already holds the
                // container that gets filled next.
                if (currentContainer instanceof List) {
                    ((List)currentContainer).add(child);
                }
                else {
                    ((Map)currentContainer).put(name, child);
                }

                // The parent is saved and the child becomes current; e.g. [[1]] pushes the outer
                // list once.
                if (container != 0) {
                    deque.addLast(currentContainer);
                    currentContainer = child;
                }
            }
            else {
                // No next element means the current container is exhausted, so its closing token
                // is consumed.
                if (currentContainer instanceof List) {
                    in.endArray();
                }
                else {
                    in.endObject();
                }

                // An empty deque means the outermost container has just closed, and it is the
                // result.
                if (deque.isEmpty()) {
                    return currentContainer;
                }

                currentContainer = deque.removeLast();
            }
        }
    }

    @Override
    public void write(final JsonWriter out, final Object value) throws IOException {
        // null is written as JSON null without any adapter lookup.
        if (value == null) {
            out.nullValue();
            return;
        }

        final TypeAdapter typeAdapter = HashFormat.adapterFor(this.gson, value.getClass());
        // If the runtime class resolves to this kind of adapter, writing through it would repeat
        // the same lookup, so an empty object is written instead.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }

        typeAdapter.write(out, value);
    }

}
