/*
 * Immutable Web Mercator point whose equality and hash use both coordinates, so equal points can
 * key hash maps and sets.
 */
package unnamed;

/** A point in Web Mercator world metres. */
public final class MercatorPoint {
    public final double x;
    public final double y;

    public MercatorPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        return obj instanceof MercatorPoint && Double.compare(x, ((MercatorPoint) obj).x) == 0 && Double.compare(y, ((MercatorPoint) obj).y) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    @Override
    public String toString() {
        return "MercatorPoint(x=" + x + ", y=" + y + ")";
    }
}
