package com.meldetix.api.models

import unnamed.DrivingSide
import unnamed.JsonName

/**
 * Every field is optional, and geometry, destinations and exits are untyped Any, so readers must
 * cast after checking the runtime shape.
 */
data class RouteStep(
    @JsonName("distance") val distance: Double?,
    @JsonName("duration") val duration: Double?,
    @JsonName("geometry") val geometry: Any?,
    @JsonName("weight") val weight: Double?,
    @JsonName("name") val name: String?,
    @JsonName("ref") val ref: String?,
    @JsonName("pronunciation") val pronunciation: String?,
    @JsonName("destinations") val destinations: Any?,
    @JsonName("exits") val exits: Any?,
    @JsonName("mode") val mode: String?,
    @JsonName("maneuver") val maneuver: StepManeuver?,
    @JsonName("intersections") val intersections: List<Intersection>?,
    @JsonName("rotary_name") val rotaryName: String?,
    @JsonName("rotary_pronunciation") val rotaryPronunciation: String?,
    @JsonName("driving_side") val drivingSide: DrivingSide?,
    @JsonName("voiceInstructions") val voiceInstructions: List<VoiceInstruction>?,
    @JsonName("bannerInstructions") val bannerInstructions: List<BannerInstruction>?
)
