// Stand-in for MapLibre Native (org.maplibre.android.style.layers.PropertyFactory): its renderer cannot load on the JVM.
package org.maplibre.android.style.layers;

/** Makes typed layer properties. */
public final class PropertyFactory {
    private PropertyFactory() {
    }

    public static PropertyValue<String> visibility(String value) {
        return new PropertyValue<>("visibility", value);
    }
}
