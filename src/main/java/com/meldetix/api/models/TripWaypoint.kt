package com.meldetix.api.models

import unnamed.JsonName

/**
 * Both indices are nullable, so a waypoint cannot be placed in a trip without checking them.
 */
data class TripWaypoint(
    @JsonName("name") val name: String?,
    @JsonName("location") val location: List<Double>?,
    @JsonName("distance") val distance: Double?,
    @JsonName("hint") val hint: String?,
    @JsonName("trips_index") val tripsIndex: Int?,
    @JsonName("waypoint_index") val waypointIndex: Int?
)
