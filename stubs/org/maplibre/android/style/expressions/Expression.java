// Stand-in for MapLibre Native (org.maplibre.android.style.expressions.Expression): its renderer cannot load on the JVM.
package org.maplibre.android.style.expressions;

import org.json.JSONArray;

/** A style expression, kept as its JSON text. */
public class Expression {
    private final String json;

    private Expression(String json) {
        this.json = json;
    }

    /** Wraps the JSON text of an expression as it is. */
    public static Expression raw(String expression) {
        return new Expression(expression);
    }

    public static Expression get(String key) {
        return new Expression(new JSONArray().put("get").put(key).toString());
    }

    @Override
    public String toString() {
        return json;
    }
}
