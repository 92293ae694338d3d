package unnamed;

/** One route point, latitude and longitude in degrees. */
public final class LatLng2 {
    public final double latitude;
    public final double longitude;

    public LatLng2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LatLng2)) {
            return false;
        }
        LatLng2 point = (LatLng2) other;
        return Double.compare(latitude, point.latitude) == 0 && Double.compare(longitude, point.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }
}
