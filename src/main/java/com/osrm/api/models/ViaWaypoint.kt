/*
 * Moshi model of a via waypoint whose three fields all become null when their keys are absent.
 */
package com.osrm.api.models

import com.squareup.moshi.Json

data class ViaWaypoint(
    @Json(name = "distance_from_start") val distanceFromStart: Double?,
    @Json(name = "geometry_index") val geometryIndex: Int?,
    @Json(name = "waypoint_index") val waypointIndex: Int?
)
