// Stand-in for MapLibre Native (org.maplibre.android.style.layers.PropertyValue): its renderer cannot load on the JVM.
package org.maplibre.android.style.layers;

/** One named layout or paint property of a layer with its value or expression. */
public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
