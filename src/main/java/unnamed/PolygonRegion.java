package unnamed;

import java.util.List;

/** A polygon in Mercator points: its rings (the first outer, the rest holes) and their bounding box. */
public final class PolygonRegion {
    public final List<List<MercatorPoint>> rings;
    /**
     * Infinite starting values let the first point set each bound. With no points, contains always
     * returns false at the box test.
     */
    public double minX = Double.POSITIVE_INFINITY;
    public double minY = Double.POSITIVE_INFINITY;
    public double maxX = Double.NEGATIVE_INFINITY;
    public double maxY = Double.NEGATIVE_INFINITY;

    public PolygonRegion(List rings) {
        this.rings = rings;
        for (List<MercatorPoint> ring : this.rings) {
            for (MercatorPoint p : ring) {
                minX = Math.min(minX, p.x);
                minY = Math.min(minY, p.y);
                maxX = Math.max(maxX, p.x);
                maxY = Math.max(maxY, p.y);
            }
        }
    }

    /** Even-odd rule over all rings, so a point inside a hole is outside. */
    public boolean contains(MercatorPoint p) {
        // The box test comes first, so points outside the bounds skip the ray casting.
        if (p.x < minX || p.x > maxX || p.y < minY || p.y > maxY) {
            return false;
        }
        boolean inside = false;
        for (List<MercatorPoint> ring : rings) {
            // j trails i, so the first edge joins the last point to the first and each ring closes
            // itself.
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                MercatorPoint a = ring.get(i);
                MercatorPoint b = ring.get(j);
                // This counts crossings of a ray to the right of p. The y test also excludes
                // horizontal edges, so b.y - a.y is never zero here.
                if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }
}
