package com.valhalla.api.models

import com.squareup.moshi.Json

/** A source or target location of a Valhalla matrix. */
data class Coordinate(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double
)
