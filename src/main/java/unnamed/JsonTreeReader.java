/*
 * Replays an in-memory Gson element tree through the streaming JsonReader calls. Each open array
 * or object takes two stack slots: the container first, then its iterator. The path index or name
 * for that level lives in the iterator's slot. Array elements are pushed lazily by peek and object
 * values by nextName, and every consuming call pops the value and counts it in the enclosing slot.
 * The three arrays must start with equal, nonzero lengths, since push only grows them by doubling.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * A JsonReader over a JsonElement tree. Its stack holds elements and the iterators of the open
 * arrays and objects; the caller sets up the stack and path arrays and pushes the root.
 */
public final class JsonTreeReader extends JsonReader {
    /**
     * A Reader that throws AssertionError on read or close, for a reader whose tokens all come
     * from the element stack.
     */
    public static final Reader UNREADABLE_READER = new Reader() {
        @Override
        public int read(char[] buffer, int offset, int count) {
            throw new AssertionError();
        }

        @Override
        public void close() {
            throw new AssertionError();
        }
    };

    public Object[] stack;
    public int stackSize;
    public String[] pathNames;
    public int[] pathIndices;

    public JsonTreeReader(Reader reader) {
        super(reader);
    }

    /**
     * Grows all three arrays together by doubling when full, which keeps slot indices aligned; for
     * example, a full 32 becomes 64.
     */
    public void push(Object value) {
        if (stackSize == stack.length) {
            stack = Arrays.copyOf(stack, stackSize * 2);
            pathNames = Arrays.copyOf(pathNames, stackSize * 2);
            pathIndices = Arrays.copyOf(pathIndices, stackSize * 2);
        }
        stack[stackSize++] = value;
    }

    /**
     * Clears the vacated slot so the array no longer holds the popped element.
     */
    private Object pop() {
        Object top = stack[--stackSize];
        stack[stackSize] = null;
        return top;
    }

    // Counts a consumed value in the enclosing array's or object's path slot.
    private void consumed() {
        // At depth zero there is no enclosing container, so the top-level value is counted
        // nowhere.
        if (stackSize > 0) {
            pathIndices[stackSize - 1]++;
        }
    }

    private void expect(JsonToken expected) throws IOException {
        JsonToken token = peek();
        if (token != expected) {
            throw new IllegalStateException("Expected " + expected + " but was " + token + " at path " + getPath());
        }
    }

    @Override
    public JsonToken peek() throws IOException {
        // An empty stack means the root and everything under it have been consumed.
        if (stackSize == 0) {
            return JsonToken.END_DOCUMENT;
        }
        Object top = stack[stackSize - 1];
        if (top instanceof Iterator) {
            // The slot under an iterator always holds its container, which tells objects apart
            // from arrays.
            boolean inObject = stack[stackSize - 2] instanceof JsonObject;
            Iterator it = (Iterator) top;
            if (!it.hasNext()) {
                return inObject ? JsonToken.END_OBJECT : JsonToken.END_ARRAY;
            }
            if (inObject) {
                return JsonToken.NAME;
            }
            // Array elements are pushed here, so peek changes the stack; a second peek sees the
            // pushed element directly instead of the iterator.
            push(it.next());
            return peek();
        }
        if (top instanceof JsonObject) {
            return JsonToken.BEGIN_OBJECT;
        }
        if (top instanceof JsonArray) {
            return JsonToken.BEGIN_ARRAY;
        }
        if (top instanceof JsonNull) {
            return JsonToken.NULL;
        }
        // Anything else must be a primitive, and a primitive that is neither a string nor a
        // boolean is reported as NUMBER.
        JsonPrimitive primitive = (JsonPrimitive) top;
        return primitive.isString() ? JsonToken.STRING : primitive.isBoolean() ? JsonToken.BOOLEAN : JsonToken.NUMBER;
    }

    @Override
    public void beginArray() throws IOException {
        expect(JsonToken.BEGIN_ARRAY);
        push(((JsonArray) stack[stackSize - 1]).iterator());
        // The new iterator's index slot starts at 0 for the first element.
        pathIndices[stackSize - 1] = 0;
    }

    @Override
    public void endArray() throws IOException {
        expect(JsonToken.END_ARRAY);
        // The two pops remove the iterator and then the array, after which the parent level counts
        // the whole array as one consumed value.
        pop();
        pop();
        consumed();
    }

    @Override
    public void beginObject() throws IOException {
        expect(JsonToken.BEGIN_OBJECT);
        push(((JsonObject) stack[stackSize - 1]).entrySet().iterator());
        // Clears a stale name left in this slot by an earlier object at the same depth.
        pathNames[stackSize - 1] = null;
    }

    @Override
    public void endObject() throws IOException {
        expect(JsonToken.END_OBJECT);
        pop();
        pop();
        consumed();
    }

    @Override
    public boolean hasNext() throws IOException {
        JsonToken token = peek();
        return token != JsonToken.END_OBJECT && token != JsonToken.END_ARRAY && token != JsonToken.END_DOCUMENT;
    }

    @Override
    public String nextName() throws IOException {
        expect(JsonToken.NAME);
        // The entry is taken from the iterator here, its value is pushed for the next read call,
        // and its key is stored for getPath.
        Map.Entry<String, JsonElement> entry = (Map.Entry<String, JsonElement>) ((Iterator) stack[stackSize - 1]).next();
        pathNames[stackSize - 1] = entry.getKey();
        push(entry.getValue());
        return entry.getKey();
    }

    // Strings and numbers read as each other, as JsonReader does.
    private JsonPrimitive scalar(JsonToken expected) throws IOException {
        JsonToken token = peek();
        if (token != JsonToken.STRING && token != JsonToken.NUMBER) {
            throw new IllegalStateException("Expected " + expected + " but was " + token + " at path " + getPath());
        }
        return (JsonPrimitive) stack[stackSize - 1];
    }

    @Override
    public String nextString() throws IOException {
        String value = scalar(JsonToken.STRING).getAsString();
        pop();
        consumed();
        return value;
    }

    @Override
    public double nextDouble() throws IOException {
        double value = scalar(JsonToken.NUMBER).getAsDouble();
        // For example, a primitive holding the string NaN reads as Double.NaN and is rejected
        // unless the reader is lenient.
        if (!isLenient() && (Double.isNaN(value) || Double.isInfinite(value))) {
            throw new MalformedJsonException("JSON forbids NaN and infinities: " + value);
        }
        pop();
        consumed();
        return value;
    }

    @Override
    public boolean nextBoolean() throws IOException {
        expect(JsonToken.BOOLEAN);
        // The pop happens before the parent's count goes up, so consumed increments the enclosing
        // iterator's slot.
        boolean value = ((JsonPrimitive) pop()).getAsBoolean();
        consumed();
        return value;
    }

    @Override
    public void nextNull() throws IOException {
        expect(JsonToken.NULL);
        pop();
        consumed();
    }

    @Override
    public String getPath() {
        return path(false);
    }

    @Override
    public String getPreviousPath() {
        return path(true);
    }

    /**
     * Walks container and iterator pairs from the bottom, adding [index] for arrays and .name for
     * objects once a name has been read. In previous mode only the innermost array steps back one.
     * For example, after the first element of a root [a, b] is read, getPath gives $[1] and
     * getPreviousPath gives $[0].
     */
    private String path(boolean previous) {
        StringBuilder sb = new StringBuilder("$");
        for (int i = 0; i + 1 < stackSize; i++) {
            if (!(stack[i + 1] instanceof Iterator)) {
                continue;
            }
            if (stack[i] instanceof JsonArray) {
                int index = pathIndices[i + 1];
                sb.append('[').append(previous && index > 0 && i + 3 >= stackSize ? index - 1 : index).append(']');
            } else if (pathNames[i + 1] != null) {
                sb.append('.').append(pathNames[i + 1]);
            }
        }
        return sb.toString();
    }
}
