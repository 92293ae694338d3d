package unnamed;

import java.util.Set;

public final class AttributeSetBuilder implements AttributeHolder {
    public final int variant;
    public final MutableAttributeMap map;

    public AttributeSetBuilder(int variant) {
        this.variant = variant;
        // Both branches create the same kind of map; variant only changes what attributes() does.
        switch (variant) {
            case 1:
                this.map = MutableAttributeMap.create();
                return;
            default:
                this.map = MutableAttributeMap.create();
                return;
        }
    }

    public AttributeSet build() {
        MutableAttributeMap map = this.map;

        // The builder's map stays mutable, so later puts do not affect sets that have already been
        // built.
        return new AttributeSet(AttributeMaps.freeze(map));
    }

    public void copyFrom(AttributeSource other) {
        other.getClass();

        // Each key's entry and typed value are copied together, overwriting any existing value for
        // that key.
        for (AttributeKey key : (Set<AttributeKey>) other.keys()) {
            key.getClass();
            AttributeEntry value = other.getEntry(key);
            Object typedValue = other.getValue(key);
            this.map.put(key, value, typedValue);
        }
    }

    @Override
    public final MutableAttributeMap attributes() {
        // Always throws, whatever the variant.
        switch (this.variant) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
