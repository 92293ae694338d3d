package com.osrm.api.models

import com.squareup.moshi.Json

/**
 * 
 * @param type A banner component type, similar to [VoiceInstructionAnnotation].
 * @param modifier A banner component modifier, similar to [VoiceInstructionAnnotation].
 */

data class BannerContent (
    @Json(name = "text")
    val text: kotlin.String,
    @Json(name = "type")
    val type: kotlin.String?,
    @Json(name = "modifier")
    val modifier: kotlin.String?,
    @Json(name = "components")
    val components: kotlin.collections.List<BannerContentComponentsInner>?
)
