// Stand-in for camera-pipe's Metadata.Key.create (CameraX is not served).
package unnamed;

public final class TagKeys {
    private TagKeys() {
    }

    /** The key of that name, created and registered on first use. */
    public static TagKey create(Object type, String name) {
        synchronized (TagKey.registry) {
            TagKey key = TagKey.registry.get(name);
            if (key == null) {
                key = new TagKey(name, type);
                TagKey.registry.put(name, key);
            }
            return key;
        }
    }
}
