/*
 * Value class holding a MercatorPoint, a seed and a distance, with equality, hashing and text
 * output over all three.
 */
package unnamed;

public final class SpawnCandidate {
    public final MercatorPoint point;
    public final int seed;
    public final double distance;

    public SpawnCandidate(MercatorPoint point, int seed, double distance) {
        this.point = point;
        this.seed = seed;
        this.distance = distance;
    }

    @Override
    public final boolean equals(Object obj) {
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==, and
        // hashCode follows the same rule through Double.hashCode.
        return this == obj || ((obj instanceof SpawnCandidate) && this.point.equals(((SpawnCandidate) obj).point) && this.seed == ((SpawnCandidate) obj).seed && Double.compare(this.distance, ((SpawnCandidate) obj).distance) == 0);
    }

    @Override
    public final int hashCode() {
        // Adds the distance hash to HashFormat.combine applied to the seed, the point hash times
        // 31, and 31.
        return Double.hashCode(this.distance) + HashFormat.combine(this.seed, this.point.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "Candidate(p=" + this.point + ", seed=" + this.seed + ", distance=" + this.distance + ")";
    }
}
