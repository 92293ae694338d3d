package unnamed;

/**
 * Value type whose equality covers point, seed and distance. Distance uses Double.compare, so NaN
 * equals NaN and 0.0 differs from -0.0.
 */
public final class Candidate2 {
    public final MercatorPoint point;
    public final int seed;
    public final double distance;

    public Candidate2(MercatorPoint mercatorPoint, int i, double d) {
        this.point = mercatorPoint;
        this.seed = i;
        this.distance = d;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof Candidate2) && this.point.equals(((Candidate2) obj).point) && this.seed == ((Candidate2) obj).seed && Double.compare(this.distance, ((Candidate2) obj).distance) == 0);
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.distance) + HashFormat.combine(this.seed, this.point.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "Candidate(p=" + this.point + ", seed=" + this.seed + ", distance=" + this.distance + ")";
    }
}
