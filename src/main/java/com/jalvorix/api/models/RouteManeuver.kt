package com.jalvorix.api.models

import unnamed.BssManeuverType
import unnamed.JsonName
import unnamed.TravelMode
import unnamed.TravelType

/**
 * One step of a route leg as returned by the routing service; field names follow the JSON keys
 * given in each JsonName. Nullable fields may be absent from a response, so callers must handle
 * null. beginShapeIndex and endShapeIndex index into the leg's decoded shape points, and a
 * maneuver covers the points between them; type and the depart or arrive instruction fields are
 * kept as raw integers.
 */
data class RouteManeuver (
    @JsonName("type") val type: Int,
    @JsonName("instruction") val instruction: String,
    @JsonName("time") val time: Double,
    @JsonName("length") val length: Double,
    @JsonName("begin_shape_index") val beginShapeIndex: Int,
    @JsonName("end_shape_index") val endShapeIndex: Int,
    @JsonName("travel_mode") val travelMode: TravelMode,
    @JsonName("travel_type") val travelType: TravelType,
    @JsonName("verbal_transition_alert_instruction") val verbalTransitionAlertInstruction: String?,
    @JsonName("verbal_pre_transition_instruction") val verbalPreTransitionInstruction: String?,
    @JsonName("verbal_post_transition_instruction") val verbalPostTransitionInstruction: String?,
    @JsonName("street_names") val streetNames: List<String>?,
    @JsonName("begin_street_names") val beginStreetNames: List<String>?,
    @JsonName("toll") val toll: Boolean?,
    @JsonName("rough") val rough: Boolean?,
    @JsonName("gate") val gate: Boolean?,
    @JsonName("ferry") val ferry: Boolean?,
    @JsonName("sign") val sign: ManeuverSign?,
    @JsonName("roundabout_exit_count") val roundaboutExitCount: Int?,
    @JsonName("depart_instruction") val departInstruction: Int?,
    @JsonName("verbal_depart_instruction") val verbalDepartInstruction: Int?,
    @JsonName("arrive_instruction") val arriveInstruction: Int?,
    @JsonName("verbal_arrive_instruction") val verbalArriveInstruction: Int?,
    @JsonName("transit_info") val transitInfo: Map<String, Any>?,
    @JsonName("verbal_multi_cue") val verbalMultiCue: Boolean?,
    @JsonName("bss_maneuver_type") val bssManeuverType: BssManeuverType?,
)
