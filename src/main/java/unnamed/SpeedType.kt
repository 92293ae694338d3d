package unnamed

import com.squareup.moshi.Json

/** Source of a Valhalla edge speed: tagged on the way, or from its road class; each constant carries its JSON value. */
enum class SpeedType {
    /**
     * Moshi reads and writes these lower-case names, not the constant names.
     */
    @Json(name = "tagged") TAGGED,
    @Json(name = "classified") CLASSIFIED
}
