package com.meldetix.api.models

import unnamed.JsonName
import unnamed.RouteResponseCode

/**
 * Only code is required; message and the payload lists are nullable, so callers must check code
 * before reading routes or waypoints.
 */
data class RouteResponse(
    @JsonName("code") val code: RouteResponseCode,
    @JsonName("message") val message: String?,
    @JsonName("data_version") val dataVersion: String?,
    @JsonName("waypoints") val waypoints: List<Waypoint>?,
    @JsonName("routes") val routes: List<Route>?
)
