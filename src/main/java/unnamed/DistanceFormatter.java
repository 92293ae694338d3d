/*
 * Picks the unit by size, so short distances show as whole numbers and those under ten units show
 * one decimal.
 */
package unnamed;

import androidx.car.app.model.Distance;

/** Turns metres into the car's display distance: metres/km, or feet/miles for imperial units. */
public final class DistanceFormatter {
    private DistanceFormatter() {
    }

    public static Distance format(double meters, boolean imperial) {
        // Negative input is clamped to zero.
        double m = Math.max(0.0d, meters);
        if (imperial) {
            double miles = m / 1609.344d;
            // Below a tenth of a mile (about 161 m) the distance is shown in rounded feet. For
            // example, 100 m is 0.062 mi, so it shows as 328 ft.
            if (miles < 0.1d) {
                return Distance.create(Math.round(m * 3.28084d), Distance.UNIT_FEET);
            }
            // 5000 m is 3.11 mi and shows with one decimal, while 20000 m is 12.4 mi and shows in
            // whole miles.
            return Distance.create(miles, miles < 10.0d ? Distance.UNIT_MILES_P1 : Distance.UNIT_MILES);
        }
        if (m < 1000.0d) {
            return Distance.create(Math.round(m), Distance.UNIT_METERS);
        }
        double km = m / 1000.0d;
        return Distance.create(km, km < 10.0d ? Distance.UNIT_KILOMETERS_P1 : Distance.UNIT_KILOMETERS);
    }
}
