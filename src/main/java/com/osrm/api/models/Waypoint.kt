package com.osrm.api.models

import com.squareup.moshi.Json as f21

/**
 * Every field is nullable, so a reply that leaves out any key still parses.
 */
data class Waypoint(
    @f21(name = "name")
    val name: String?,
    @f21(name = "location")
    val location: List<Double>?,
    @f21(name = "distance")
    val distance: Double?,
    @f21(name = "hint")
    val hint: String?
)
