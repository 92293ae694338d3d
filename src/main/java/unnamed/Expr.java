package unnamed;

import org.maplibre.android.style.expressions.Expression;

/** Style expressions. */
public final class Expr {
    private Expr() {
    }

    /** The value of a feature property. */
    public static Expression property(String key) {
        // Read from each feature's own properties when the expression is evaluated.
        return Expression.get(key);
    }
}
