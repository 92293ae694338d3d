// Stand-in for MapLibre Native (org.maplibre.android.style.layers.LineLayer): its renderer cannot load on the JVM.
package org.maplibre.android.style.layers;

import org.maplibre.android.style.expressions.Expression;

/** A layer of lines, with the filter choosing which features it draws. */
public class LineLayer extends Layer {
    private Expression filter;

    public LineLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
    }

    public Expression getFilter() {
        return filter;
    }
}
