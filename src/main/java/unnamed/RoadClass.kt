package unnamed

import com.squareup.moshi.Json

/** Road class of a Valhalla edge, highest first; each constant carries its JSON value. */
enum class RoadClass {
    /**
     * Keep this order, highest class first. The names must match Valhalla's JSON values exactly.
     */
    @Json(name = "motorway") MOTORWAY,
    @Json(name = "trunk") TRUNK,
    @Json(name = "primary") PRIMARY,
    @Json(name = "secondary") SECONDARY,
    @Json(name = "tertiary") TERTIARY,
    @Json(name = "unclassified") UNCLASSIFIED,
    @Json(name = "residential") RESIDENTIAL,
    @Json(name = "service_other") SERVICE_OTHER
}
