/*
 * Moshi model of a trip response pairing a list of TripWaypoint entries with trips parsed as Route
 * objects.
 */
package com.osrm.api.models

import com.squareup.moshi.Json
import unnamed.RouteResponseCode

/**
 * Only code is required, and the other fields parse as null when absent.
 */
data class TripResponse(
    @Json(name = "code") val code: RouteResponseCode,
    @Json(name = "message") val message: String?,
    @Json(name = "data_version") val dataVersion: String?,
    @Json(name = "waypoints") val waypoints: List<TripWaypoint>?,
    @Json(name = "trips") val trips: List<Route>?
)
