package com.valhalla.api.models

import com.squareup.moshi.Json

/** One leg of a Valhalla trip, between two consecutive break locations: its maneuvers and shape. */
data class RouteLeg(
    @Json(name = "maneuvers") val maneuvers: List<RouteManeuver>,
    @Json(name = "summary") val summary: RouteSummary,
    @Json(name = "shape") val shape: String
)
