package unnamed

import com.squareup.moshi.Json

/** How much narrative a Valhalla route carries; each constant carries its JSON value. */
enum class DirectionsType {
    /**
     * The Json strings are the wire values; keep them when renaming constants.
     */
    @Json(name = "none") NONE,
    @Json(name = "maneuvers") MANEUVERS,
    @Json(name = "instructions") INSTRUCTIONS
}
