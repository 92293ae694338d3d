package com.osrm.api.models

import com.squareup.moshi.Json

/**
 * 
 * @param distanceAlongGeometry The distance in meters from the beginning of the geometry to the trigger position for this banner instruction.
 */

data class BannerInstruction (
    @Json(name = "distanceAlongGeometry")
    val distanceAlongGeometry: kotlin.Double,
    @Json(name = "primary")
    val primary: BannerContent,
    @Json(name = "secondary")
    val secondary: BannerContent?
)
