package com.meldetix.api.models

import unnamed.JsonName

/**
 * All three fields are nullable; check them before using them as positions.
 */
data class ViaWaypoint(
    @JsonName("distance_from_start") val distanceFromStart: Double?,
    @JsonName("geometry_index") val geometryIndex: Int?,
    @JsonName("waypoint_index") val waypointIndex: Int?
)
