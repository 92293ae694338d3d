package com.valhalla.api.models

import com.squareup.moshi.Json
import unnamed.WaypointType

/**
 * @param lat Latitude
 * @param lon Longitude
 * @param originalIndex Index to associate a returned waypoint with its original request counterpart.
 */
data class RoutingResponseWaypoint(
    /* Latitude */
    @param:Json(name = "lat") @property:Json(name = "lat") val lat: Double,
    /* Longitude */
    @param:Json(name = "lon") @property:Json(name = "lon") val lon: Double,
    @param:Json(name = "type") @property:Json(name = "type") val type: WaypointType? = null,
    /* Index to associate a returned waypoint with its original request counterpart. */
    @param:Json(name = "original_index") @property:Json(name = "original_index") val originalIndex: Int? = null
)
