/*
 * Moshi model of a spoken instruction; distanceAlongGeometry and announcement are required, so
 * payloads lacking either fail to parse.
 */
package com.osrm.api.models

import com.squareup.moshi.Json

data class VoiceInstruction(
    @Json(name = "distanceAlongGeometry") val distanceAlongGeometry: Double,
    @Json(name = "announcement") val announcement: String,
    @Json(name = "ssmlAnnouncement") val ssmlAnnouncement: String?
)
