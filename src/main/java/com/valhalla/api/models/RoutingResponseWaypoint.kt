package com.valhalla.api.models

import com.squareup.moshi.Json as JsonKey
import unnamed.WaypointType as ResponseWaypointType

/**
 * @param lat Latitude
 * @param lon Longitude
 * @param originalIndex Index to associate a returned waypoint with its original request counterpart.
 */
data class RoutingResponseWaypoint(
    /* Latitude */
    @param:JsonKey(name = "lat") @property:JsonKey(name = "lat") val lat: Double,
    /* Longitude */
    @param:JsonKey(name = "lon") @property:JsonKey(name = "lon") val lon: Double,
    @param:JsonKey(name = "type") @property:JsonKey(name = "type") val type: ResponseWaypointType? = null,
    /* Index to associate a returned waypoint with its original request counterpart. */
    @param:JsonKey(name = "original_index") @property:JsonKey(name = "original_index") val originalIndex: Int? = null
)
