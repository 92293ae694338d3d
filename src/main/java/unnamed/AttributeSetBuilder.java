/*
 * Collects option entries into a MutableConfig and turns them into a ConfigUpdate. Callers fill
 * the map with copyFrom, which can run several times, and then call build, which freezes whatever
 * the map holds at that moment.
 */
package unnamed;

public final class AttributeSetBuilder implements AttributeHolder {
    public final int variant;
    public final MutableConfig map;

    /**
     * Both branches create the same empty map; variant is only stored.
     */
    public AttributeSetBuilder(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.map = MutableConfig.create();
                return;
            default:
                this.map = MutableConfig.create();
                return;
        }
    }

    public ConfigUpdate build() {
        MutableConfig map = this.map;

        return new ConfigUpdate(AttributeMaps.freeze(map));
    }

    public void copyFrom(Config other) {
        // A null source throws NullPointerException here, before any key is copied.
        other.getClass();

        for (Option key : other.keys()) {
            key.getClass();
            AttributeEntry value = other.getEntry(key);
            Object typedValue = other.get(key);
            // Each key is stored with both its entry and its typed value, read from the source for
            // that same key.
            this.map.put(key, value, typedValue);
        }
    }

    @Override
    public final MutableConfig attributes() {
        switch (this.variant) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
