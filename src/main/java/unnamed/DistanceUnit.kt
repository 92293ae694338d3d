package unnamed

import com.squareup.moshi.Json

/** Distance units of a Valhalla request or response; each constant carries its JSON value. */
enum class DistanceUnit {
    /**
     * The Json strings are what requests send; changing them breaks the wire format.
     */
    @Json(name = "kilometers") KILOMETERS,
    @Json(name = "miles") MILES
}
