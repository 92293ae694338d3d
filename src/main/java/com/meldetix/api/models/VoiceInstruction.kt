package com.meldetix.api.models

import unnamed.JsonName

/**
 * Unlike the other models, distance and announcement are non-null, so a payload missing either
 * cannot be bound.
 */
data class VoiceInstruction(
    @JsonName("distanceAlongGeometry") val distanceAlongGeometry: Double,
    @JsonName("announcement") val announcement: String,
    @JsonName("ssmlAnnouncement") val ssmlAnnouncement: String?
)
