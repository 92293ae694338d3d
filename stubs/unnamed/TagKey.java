// Stand-in for camera-pipe's Metadata.Key (CameraX is not served): a named, typed tag key.
package unnamed;

import java.util.HashMap;

public final class TagKey {
    /** Every key created, by name. */
    public static final HashMap<String, TagKey> registry = new HashMap<>();

    public final String name;
    public final Object type;

    TagKey(String name, Object type) {
        this.name = name;
        this.type = type;
    }
}
