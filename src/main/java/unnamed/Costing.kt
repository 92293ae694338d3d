package unnamed

import com.squareup.moshi.Json

/** Valhalla costing model: which vehicle or traveller a route is for; each constant carries its JSON value. */
enum class Costing {
    /**
     * The Json names are the wire values. Constants can be renamed, but changing a name string
     * breaks parsing.
     */
    @Json(name = "auto") AUTO,
    @Json(name = "bicycle") BICYCLE,
    @Json(name = "bus") BUS,
    @Json(name = "taxi") TAXI,
    @Json(name = "truck") TRUCK,
    @Json(name = "motor_scooter") MOTOR_SCOOTER,
    @Json(name = "motorcycle") MOTORCYCLE,
    @Json(name = "pedestrian") PEDESTRIAN,
    @Json(name = "bikeshare") BIKESHARE,
    @Json(name = "multimodal") MULTIMODAL
}
