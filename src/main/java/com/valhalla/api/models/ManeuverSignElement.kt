package com.valhalla.api.models

import com.squareup.moshi.Json

/** One text on a Valhalla guide sign, with how many maneuvers in a row show it. */
data class ManeuverSignElement(
    @Json(name = "text") val text: String,
    @Json(name = "consecutive_count") val consecutiveCount: Int?
)
