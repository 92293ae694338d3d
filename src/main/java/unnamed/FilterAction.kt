package unnamed

import com.squareup.moshi.Json

/** Whether a Valhalla attribute filter keeps or drops the attributes it lists; each constant carries its JSON value. */
enum class FilterAction {
    /**
     * Moshi reads and writes these lowercase names, not the constant names.
     */
    @Json(name = "include") INCLUDE,
    @Json(name = "exclude") EXCLUDE
}
