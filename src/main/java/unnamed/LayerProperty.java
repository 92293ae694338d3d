package unnamed;

import org.maplibre.android.style.layers.PropertyValue;

/** A layer property by its style name. */
public final class LayerProperty extends PropertyValue<Object> {
    /**
     * name is the style property name, such as icon-allow-overlap.
     */
    public LayerProperty(String name, Object value) {
        super(name, value);
    }
}
