/*
 * Holds the trip object of a route response, with its per-leg details and overall summary. Every
 * field is declared non-null, so each of these keys must be present in the response.
 */
package com.valhalla.api.models

import com.squareup.moshi.Json
import unnamed.Language
import unnamed.DistanceUnit

data class RouteResponseTrip (
    @Json(name = "status") val status: Int,
    @Json(name = "status_message") val statusMessage: String,
    @Json(name = "units") val units: DistanceUnit,
    @Json(name = "language") val language: Language,
    @Json(name = "locations") val locations: List<RoutingResponseWaypoint>,
    @Json(name = "legs") val legs: List<RouteLeg>,
    @Json(name = "summary") val summary: RouteSummary,
)
