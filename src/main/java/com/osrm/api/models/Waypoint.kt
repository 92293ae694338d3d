/*
 * Moshi maps one waypoint's JSON keys onto nullable fields, so absent keys stay null.
 */
package com.osrm.api.models

import com.squareup.moshi.Json

data class Waypoint(
    @Json(name = "name")
    val name: String?,
    @Json(name = "location")
    val location: List<Double>?,
    @Json(name = "distance")
    val distance: Double?,
    @Json(name = "hint")
    val hint: String?
)
