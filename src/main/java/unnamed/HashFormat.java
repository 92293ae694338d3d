package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * Small helpers shared across the tree: a hash-code step, string building, the exception an
 * encoder throws for a value it cannot encode, two steps of building camera stream combinations
 * and a Gson adapter seen as a TypeAdapter of this package.
 */
public final class HashFormat {
    private HashFormat() {
    }

    /** One step of a 31-based hash: (hash(value) + hash) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        // Integer.hashCode(value) is value itself: value 3, hash 2 and multiplier 31 give (3 + 2)
        // * 31 = 155.
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static StringBuilder builderOf(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String appendAndClose(StringBuilder sb, String text, char close) {
        // Returns the finished string, and sb keeps the appended text too.
        return sb.append(text).append(close).toString();
    }

    /** Appends prefix, value and suffix, e.g. "?q=", 1.5, "," gives "?q=1.5,". */
    public static StringBuilder appendValue(StringBuilder sb, String prefix, double value, String suffix) {
        return sb.append(prefix).append(value).append(suffix);
    }

    public static RuntimeException unsupported(Object value) {
        // Names the value's runtime class, or null: a Long gives "Cannot encode java.lang.Long".
        return new UnsupportedOperationException("Cannot encode " + (value == null ? "null" : value.getClass().getName()));
    }

    /** Adds config, then a second config made from format, size and option. */
    public static void addConfigs(StreamCombination combination, StreamConfigs config, StreamFormat format, StreamSize size, StreamOption option) {
        combination.addConfig(config);
        // config is added first and the newly built config second.
        combination.addConfig(StreamConfigs.create(format, size, option));
    }

    /** Adds the finished combination to the list and returns a new, empty one. */
    public static StreamCombination addAndCreate(List list, StreamCombination combination) {
        list.add(combination);
        // The caller must go on with the returned combination; the finished one stays in the list.
        return new StreamCombination();
    }

    /** The Gson adapter for a class, as a TypeAdapter of this package. */
    public static TypeAdapter adapterFor(Gson gson, Class type) {
        // The adapter is looked up once, when the wrapper is made, and every read and write is
        // passed to it.
        com.google.gson.TypeAdapter adapter = gson.getAdapter(type);
        return new TypeAdapter() {
            @Override
            public Object read(JsonReader in) throws IOException {
                return adapter.read(in);
            }

            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                adapter.write(out, value);
            }
        };
    }
}
