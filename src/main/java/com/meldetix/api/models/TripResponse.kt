package com.meldetix.api.models

import unnamed.JsonName
import unnamed.TripResponseCode

/**
 * Only code is guaranteed; waypoints and trips are null unless the response carries them, so check
 * code first.
 */
data class TripResponse(
    @JsonName("code") val code: TripResponseCode,
    @JsonName("message") val message: String?,
    @JsonName("data_version") val dataVersion: String?,
    @JsonName("waypoints") val waypoints: List<TripWaypoint>?,
    @JsonName("trips") val trips: List<Route>?
)
