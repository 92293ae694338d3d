// Stand-in for MapLibre Native (org.maplibre.android.style.sources.Source): its renderer cannot load on the JVM.
package org.maplibre.android.style.sources;

/** A data source of a style, known by its id. */
public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
