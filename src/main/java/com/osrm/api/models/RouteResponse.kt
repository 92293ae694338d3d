/*
 * Moshi maps an OSRM-style route reply into this: a non-null code plus nullable message, data
 * version, waypoints and routes.
 */
package com.osrm.api.models

import com.squareup.moshi.Json
import unnamed.RouteResponseCode

data class RouteResponse(
    @Json(name = "code") val code: RouteResponseCode,
    @Json(name = "message") val message: String?,
    @Json(name = "data_version") val dataVersion: String?,
    @Json(name = "waypoints") val waypoints: List<Waypoint>?,
    @Json(name = "routes") val routes: List<Route>?
)
