/*
 * Moshi model of one trip waypoint, adding trips_index and waypoint_index to name, location,
 * distance and hint.
 */
package com.osrm.api.models

import com.squareup.moshi.Json

/**
 * All fields are nullable, so absent indexes arrive as null rather than zero.
 */
data class TripWaypoint(
    @Json(name = "name") val name: String?,
    @Json(name = "location") val location: List<Double>?,
    @Json(name = "distance") val distance: Double?,
    @Json(name = "hint") val hint: String?,
    @Json(name = "trips_index") val tripsIndex: Int?,
    @Json(name = "waypoint_index") val waypointIndex: Int?
)
