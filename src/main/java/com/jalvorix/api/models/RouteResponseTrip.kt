package com.jalvorix.api.models

import unnamed.JsonName
import unnamed.Language
import unnamed.Units

/**
 * One computed trip. Its status and statusMessage report the outcome, and legs join consecutive
 * entries of locations.
 */
data class RouteResponseTrip (
    @JsonName("status") val status: Int,
    @JsonName("status_message") val statusMessage: String,
    @JsonName("units") val units: Units,
    @JsonName("language") val language: Language,
    @JsonName("locations") val locations: List<RoutingResponseWaypoint>,
    @JsonName("legs") val legs: List<RouteLeg>,
    @JsonName("summary") val summary: RouteSummary,
)
