package unnamed

import com.squareup.moshi.Json

/** Encoding of a Valhalla route shape; each constant carries its JSON value. */
enum class ShapeFormat {
    /**
     * polyline6 encodes coordinates to 1e-6 degrees, polyline5 to 1e-5.
     */
    @Json(name = "polyline6") POLYLINE6,
    @Json(name = "polyline5") POLYLINE5,
    @Json(name = "geojson") GEOJSON,
    @Json(name = "no_shape") NO_SHAPE
}
