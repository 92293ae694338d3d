/*
 * Maps each response code string to a constant through Moshi's @Json names, so the exact JSON
 * text, such as "NoSegment", decodes to NO_SEGMENT. A code not listed here fails to decode.
 */
package unnamed

import com.squareup.moshi.Json

/** Outcome code of an OSRM-style response (route, table, trip, nearest), as its JSON value. */
enum class RouteResponseCode {
    @Json(name = "Ok") OK,
    @Json(name = "InvalidUrl") INVALID_URL,
    @Json(name = "InvalidService") INVALID_SERVICE,
    @Json(name = "InvalidVersion") INVALID_VERSION,
    @Json(name = "InvalidOptions") INVALID_OPTIONS,
    @Json(name = "InvalidQuery") INVALID_QUERY,
    @Json(name = "InvalidValue") INVALID_VALUE,
    @Json(name = "NoSegment") NO_SEGMENT,
    @Json(name = "TooBig") TOO_BIG,
    @Json(name = "NoRoute") NO_ROUTE,
    @Json(name = "NoTable") NO_TABLE,
    @Json(name = "NoTrips") NO_TRIPS,
    @Json(name = "NoMatch") NO_MATCH,
    @Json(name = "NotImplemented") NOT_IMPLEMENTED
}
