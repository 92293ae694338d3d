package com.meldetix.api.models

import unnamed.JsonName

/**
 * Location is a bare list of doubles with no enforced length; bearings and exit are nullable and
 * may be absent.
 */
data class StepManeuver(
    @JsonName("location") val location: List<Double>?,
    @JsonName("bearing_before") val bearingBefore: Int?,
    @JsonName("bearing_after") val bearingAfter: Int?,
    @JsonName("type") val type: String?,
    @JsonName("modifier") val modifier: String?,
    @JsonName("exit") val exit: Int?
)
