/*
 * An immutable latitude and longitude pair compared by value.
 */
package unnamed;

/** A route point in degrees. */
public final class RoutePoint {
    public final double latitude;
    public final double longitude;

    public RoutePoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object obj) {
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0. That matches
        // Double.hashCode, so points that are equal also hash alike.
        return obj instanceof RoutePoint && Double.compare(latitude, ((RoutePoint) obj).latitude) == 0
                && Double.compare(longitude, ((RoutePoint) obj).longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }
}
