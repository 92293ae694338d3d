package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** An upload destination: its name, its extras (may be null) and the encodings it takes. */
public final class UploadDestination {
    /**
     * A mutable static set shared by every instance; insertion order puts proto ahead of json.
     */
    public static final Set<Encoding> SUPPORTED_ENCODINGS = new LinkedHashSet<Encoding>();

    static {
        SUPPORTED_ENCODINGS.add(new Encoding("proto"));
        SUPPORTED_ENCODINGS.add(new Encoding("json"));
    }

    public final String name;
    /**
     * May be null.
     */
    public final String extras;

    public UploadDestination(String name, String extras) {
        this.name = name;
        this.extras = extras;
    }
}
