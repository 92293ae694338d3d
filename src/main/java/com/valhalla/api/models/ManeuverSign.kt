package com.valhalla.api.models

import com.squareup.moshi.Json

/** Guide sign of a Valhalla maneuver: exit number, branch, toward and name texts. */
data class ManeuverSign(
    @Json(name = "exit_number_elements") val exitNumberElements: List<ManeuverSignElement>?,
    @Json(name = "exit_branch_elements") val exitBranchElements: List<ManeuverSignElement>?,
    @Json(name = "exit_toward_elements") val exitTowardElements: List<ManeuverSignElement>?,
    @Json(name = "exit_name_elements") val exitNameElements: List<ManeuverSignElement>?
)
