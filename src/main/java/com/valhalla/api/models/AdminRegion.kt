/*
 * Moshi maps a region's snake_case JSON keys onto camel-case string fields, each nullable so
 * missing keys stay null.
 */
package com.valhalla.api.models

import com.squareup.moshi.Json

/**
 * Country and state each come as a code plus a text field.
 */
data class AdminRegion(
    @param:Json(name = "country_code") @property:Json(name = "country_code")
    val countryCode: String?,
    @param:Json(name = "country_text") @property:Json(name = "country_text")
    val countryText: String?,
    @param:Json(name = "state_code") @property:Json(name = "state_code")
    val stateCode: String?,
    @param:Json(name = "state_text") @property:Json(name = "state_text")
    val stateText: String?
)
