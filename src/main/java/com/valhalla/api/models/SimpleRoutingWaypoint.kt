package com.valhalla.api.models

import com.squareup.moshi.Json as JsonKey
import unnamed.WaypointType as SimpleWaypointType

/**
 * @param lat Latitude
 * @param lon Longitude
 */
data class SimpleRoutingWaypoint(
    /* Latitude */
    @param:JsonKey(name = "lat") @property:JsonKey(name = "lat") val lat: Double,
    /* Longitude */
    @param:JsonKey(name = "lon") @property:JsonKey(name = "lon") val lon: Double,
    @param:JsonKey(name = "type") @property:JsonKey(name = "type") val type: SimpleWaypointType? = null
)
