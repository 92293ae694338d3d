/*
 * Moshi model of a step's maneuver, read from JSON through the @Json key names.
 */
package com.osrm.api.models

import com.squareup.moshi.Json

/**
 * Every field is nullable, and location is a plain list of doubles with no enforced length.
 */
data class StepManeuver(
    @Json(name = "location") val location: List<Double>?,
    @Json(name = "bearing_before") val bearingBefore: Int?,
    @Json(name = "bearing_after") val bearingAfter: Int?,
    @Json(name = "type") val type: String?,
    @Json(name = "modifier") val modifier: String?,
    @Json(name = "exit") val exit: Int?
)
