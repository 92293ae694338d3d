package unnamed

import com.squareup.moshi.Json

/** Travel mode of a Valhalla maneuver; each constant carries its JSON value. */
enum class TravelMode {
    /**
     * Moshi reads and writes the lowercase names in the annotations, not the constant names.
     */
    @Json(name = "drive") DRIVE,
    @Json(name = "pedestrian") PEDESTRIAN,
    @Json(name = "bicycle") BICYCLE,
    @Json(name = "transit") TRANSIT
}
