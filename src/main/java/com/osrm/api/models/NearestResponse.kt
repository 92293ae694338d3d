package com.osrm.api.models

import com.squareup.moshi.Json
import unnamed.RouteResponseCode as NearestResponseCode

/**
 * 
 * @param waypoints Array of [Waypoint] objects: an array of waypoints matching the input waypoints */

data class NearestResponse (
    @Json(name = "code")
    val code: NearestResponseCode,
    @Json(name = "message")
    val message: String?,
    @Json(name = "data_version")
    val dataVersion: String?,
    @Json(name = "waypoints")
    val waypoints: kotlin.collections.List<NearestWaypoint>?
)
