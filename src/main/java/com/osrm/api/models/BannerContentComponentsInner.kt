package com.osrm.api.models

import com.squareup.moshi.Json

/**
 * 
 * @param text Component text (e.g. street name)
 * @param type Component type */

data class BannerContentComponentsInner (
    @Json(name = "text")
    val text: kotlin.String?,
    @Json(name = "type")
    val type: kotlin.String?
)
