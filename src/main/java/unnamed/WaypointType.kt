package unnamed

import com.squareup.moshi.Json

/** Kind of a Valhalla route location: a stop, or a point passed through; each constant carries its JSON value. */
enum class WaypointType {
    @Json(name = "break") BREAK,
    @Json(name = "through") THROUGH,
    @Json(name = "via") VIA,
    @Json(name = "break_through") BREAK_THROUGH
}
