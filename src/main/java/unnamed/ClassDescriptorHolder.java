package unnamed;

import java.util.List;

/**
 * Holds the order that item sets are sorted by.
 */
public final class ClassDescriptorHolder {
    public final List order;

    public ClassDescriptorHolder(List order) {
        // The list is kept as given, not copied.
        this.order = order;
    }
}
