package com.valhalla.api.models

import com.squareup.moshi.Json as f21

/**
 * Codes and display texts are separate nullable fields, so either one may be present without the
 * other.
 */
data class AdminRegion(
    @param:f21(name = "country_code") @property:f21(name = "country_code")
    val countryCode: String?,
    @param:f21(name = "country_text") @property:f21(name = "country_text")
    val countryText: String?,
    @param:f21(name = "state_code") @property:f21(name = "state_code")
    val stateCode: String?,
    @param:f21(name = "state_text") @property:f21(name = "state_text")
    val stateText: String?
)
