package unnamed

import com.squareup.moshi.Json

/** Bike-share action of a Valhalla maneuver; each constant carries its JSON value. */
enum class BssManeuverType {
    /**
     * The JSON names must match the service's strings exactly; a constant can be renamed, its JSON
     * name cannot.
     */
    @Json(name = "NoneAction") NONE_ACTION,
    @Json(name = "RentBikeAtBikeShare") RENT_BIKE_AT_BIKE_SHARE,
    @Json(name = "ReturnBikeAtBikeShare") RETURN_BIKE_AT_BIKE_SHARE
}
