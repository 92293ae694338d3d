package unnamed

import com.squareup.moshi.Json

/** Output format of a Valhalla route; each constant carries its JSON value. */
enum class OutputFormat {
    /**
     * Moshi reads and writes the lowercase name, not the constant name.
     */
    @Json(name = "json") JSON,
    @Json(name = "gpx") GPX,
    @Json(name = "osrm") OSRM,
    @Json(name = "pbf") PBF
}
