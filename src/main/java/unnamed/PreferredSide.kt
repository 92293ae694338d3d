package unnamed

import com.squareup.moshi.Json

/** Side of the street a Valhalla location is to be reached on; each constant carries its JSON value. */
enum class PreferredSide {
    /**
     * Moshi writes and reads these lower-case names, not the constant names.
     */
    @Json(name = "same") SAME,
    @Json(name = "opposite") OPPOSITE,
    @Json(name = "either") EITHER
}
