package com.valhalla.api.models

import com.squareup.moshi.Json

/** One cell of a Valhalla matrix: distance and time from one source to one target. */
data class MatrixDistance(
    @Json(name = "distance") val distance: Double?,
    @Json(name = "time") val time: Int?,
    @Json(name = "from_index") val fromIndex: Int,
    @Json(name = "to_index") val toIndex: Int
)
