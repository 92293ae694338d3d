package unnamed;

/** A route point in degrees. */
public final class LatLng2 {
    public final double latitude;
    public final double longitude;

    public LatLng2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LatLng2 && Double.compare(latitude, ((LatLng2) obj).latitude) == 0
                && Double.compare(longitude, ((LatLng2) obj).longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }
}
