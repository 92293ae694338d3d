package com.valhalla.api.models

import com.squareup.moshi.Json

/**
 * The JSON keys contain hyphens, so they are mapped onto camel-case names through @Json.
 */
data class Administrative(
    @param:Json(name = "iso_3166-1") @property:Json(name = "iso_3166-1")
    val iso31661: String?,
    @param:Json(name = "country") @property:Json(name = "country")
    val country: String?,
    @param:Json(name = "iso_3166-2") @property:Json(name = "iso_3166-2")
    val iso31662: String?,
    @param:Json(name = "state") @property:Json(name = "state")
    val state: String?
)
