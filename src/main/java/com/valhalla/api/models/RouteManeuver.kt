package com.valhalla.api.models

import unnamed.BssManeuverType
import com.squareup.moshi.Json
import unnamed.TravelMode
import unnamed.TravelType

/**
 * One step of a route leg as returned by the routing service; field names follow the JSON keys
 * given in each @Json name. Nullable fields may be absent from a response, so callers must handle
 * null. beginShapeIndex and endShapeIndex index into the leg's decoded shape points, and a
 * maneuver covers the points between them; type and the depart or arrive instruction fields are
 * kept as raw integers.
 */
data class RouteManeuver (
    @Json(name = "type") val type: Int,
    @Json(name = "instruction") val instruction: String,
    @Json(name = "time") val time: Double,
    @Json(name = "length") val length: Double,
    @Json(name = "begin_shape_index") val beginShapeIndex: Int,
    @Json(name = "end_shape_index") val endShapeIndex: Int,
    @Json(name = "travel_mode") val travelMode: TravelMode,
    @Json(name = "travel_type") val travelType: TravelType,
    @Json(name = "verbal_transition_alert_instruction") val verbalTransitionAlertInstruction: String?,
    @Json(name = "verbal_pre_transition_instruction") val verbalPreTransitionInstruction: String?,
    @Json(name = "verbal_post_transition_instruction") val verbalPostTransitionInstruction: String?,
    @Json(name = "street_names") val streetNames: List<String>?,
    @Json(name = "begin_street_names") val beginStreetNames: List<String>?,
    @Json(name = "toll") val toll: Boolean?,
    @Json(name = "rough") val rough: Boolean?,
    @Json(name = "gate") val gate: Boolean?,
    @Json(name = "ferry") val ferry: Boolean?,
    @Json(name = "sign") val sign: ManeuverSign?,
    @Json(name = "roundabout_exit_count") val roundaboutExitCount: Int?,
    @Json(name = "depart_instruction") val departInstruction: Int?,
    @Json(name = "verbal_depart_instruction") val verbalDepartInstruction: Int?,
    @Json(name = "arrive_instruction") val arriveInstruction: Int?,
    @Json(name = "verbal_arrive_instruction") val verbalArriveInstruction: Int?,
    @Json(name = "transit_info") val transitInfo: Map<String, Any>?,
    @Json(name = "verbal_multi_cue") val verbalMultiCue: Boolean?,
    @Json(name = "bss_maneuver_type") val bssManeuverType: BssManeuverType?,
)
