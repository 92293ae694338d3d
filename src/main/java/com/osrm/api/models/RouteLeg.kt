package com.osrm.api.models

import com.squareup.moshi.Json

/**
 * 
 * @param distance Distance of the leg
 * @param duration Duration of the leg in seconds
 * @param weight Weight of the leg
 * @param summary A short summary of the leg generated from the two most prominent roads the leg is using.
 */

data class RouteLeg (
    @Json(name = "distance")
    val distance: kotlin.Double?,
    @Json(name = "duration")
    val duration: kotlin.Double?,
    @Json(name = "weight")
    val weight: kotlin.Double?,
    @Json(name = "summary")
    val summary: kotlin.String?,
    @Json(name = "steps")
    val steps: kotlin.collections.List<RouteStep>?,
    @Json(name = "annotation")
    val annotation: Annotation?,
    @Json(name = "via_waypoints")
    val viaWaypoints: kotlin.collections.List<ViaWaypoint>?
)
