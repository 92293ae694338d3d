package com.valhalla.api.models

import com.squareup.moshi.Json
import unnamed.WaypointType

/**
 * @param lat Latitude
 * @param lon Longitude
 */
data class SimpleRoutingWaypoint(
    /* Latitude */
    @param:Json(name = "lat") @property:Json(name = "lat") val lat: Double,
    /* Longitude */
    @param:Json(name = "lon") @property:Json(name = "lon") val lon: Double,
    @param:Json(name = "type") @property:Json(name = "type") val type: WaypointType? = null
)
