package unnamed

import com.squareup.moshi.Json

/** Travel type of a Valhalla maneuver, within its travel mode; each constant carries its JSON value. */
enum class TravelType {
    /**
     * Moshi matches these annotated names, so renaming a constant keeps the JSON but changing a
     * name breaks parsing.
     */
    @Json(name = "car") CAR,
    @Json(name = "motorcycle") MOTORCYCLE,
    @Json(name = "motor_scooter") MOTOR_SCOOTER,
    @Json(name = "tractor_trailer") TRACTOR_TRAILER,
    @Json(name = "bus") BUS,
    @Json(name = "foot") FOOT,
    @Json(name = "wheelchair") WHEELCHAIR,
    @Json(name = "road") ROAD,
    @Json(name = "hybrid") HYBRID,
    @Json(name = "cross") CROSS,
    @Json(name = "mountain") MOUNTAIN,
    @Json(name = "tram") TRAM,
    @Json(name = "metro") METRO,
    @Json(name = "rail") RAIL,
    @Json(name = "ferry") FERRY,
    /**
     * Values of more than one word use underscores, as in cable_car.
     */
    @Json(name = "cable_car") CABLE_CAR,
    @Json(name = "gondola") GONDOLA,
    @Json(name = "funicular") FUNICULAR
}
