package com.osrm.api.models

import com.squareup.moshi.Json
import unnamed.RouteResponseCode

/**
 * 
 * @param waypoints Array of [Waypoint] objects: an array of waypoints matching the input waypoints */

data class NearestResponse (
    @Json(name = "code")
    val code: RouteResponseCode,
    @Json(name = "message")
    val message: String?,
    @Json(name = "data_version")
    val dataVersion: String?,
    @Json(name = "waypoints")
    val waypoints: kotlin.collections.List<NearestWaypoint>?
)
