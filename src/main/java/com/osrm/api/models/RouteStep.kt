/*
 * Moshi model of one route step, mapping each JSON key named in its @Json annotation to a Kotlin
 * property, with nested maneuver, intersection, voice and banner instruction objects.
 */
package com.osrm.api.models

import unnamed.DrivingSide
import com.squareup.moshi.Json

/**
 * Every property is nullable, so a step missing any key still parses with null in that slot;
 * geometry, destinations and exits are typed Any?, so they hold Moshi's generic lists, maps,
 * strings or numbers and callers must cast them.
 */
data class RouteStep(
    @Json(name = "distance") val distance: Double?,
    @Json(name = "duration") val duration: Double?,
    @Json(name = "geometry") val geometry: Any?,
    @Json(name = "weight") val weight: Double?,
    @Json(name = "name") val name: String?,
    @Json(name = "ref") val ref: String?,
    @Json(name = "pronunciation") val pronunciation: String?,
    @Json(name = "destinations") val destinations: Any?,
    @Json(name = "exits") val exits: Any?,
    @Json(name = "mode") val mode: String?,
    @Json(name = "maneuver") val maneuver: StepManeuver?,
    @Json(name = "intersections") val intersections: List<Intersection>?,
    @Json(name = "rotary_name") val rotaryName: String?,
    @Json(name = "rotary_pronunciation") val rotaryPronunciation: String?,
    @Json(name = "driving_side") val drivingSide: DrivingSide?,
    @Json(name = "voiceInstructions") val voiceInstructions: List<VoiceInstruction>?,
    @Json(name = "bannerInstructions") val bannerInstructions: List<BannerInstruction>?
)
