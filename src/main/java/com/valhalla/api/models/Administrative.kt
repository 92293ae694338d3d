package com.valhalla.api.models

import com.squareup.moshi.Json as f21

/**
 * The JSON keys contain hyphens, so they are mapped onto camel-case names through f21.
 */
data class Administrative(
    @param:f21(name = "iso_3166-1") @property:f21(name = "iso_3166-1")
    val iso31661: String?,
    @param:f21(name = "country") @property:f21(name = "country")
    val country: String?,
    @param:f21(name = "iso_3166-2") @property:f21(name = "iso_3166-2")
    val iso31662: String?,
    @param:f21(name = "state") @property:f21(name = "state")
    val state: String?
)
