package com.meldetix.api.models

import com.squareup.moshi.Json

/**
 * Common object - present in all response objects
 */

data class ModelApiResponse (
    @Json(name = "code")
    val code: ModelApiResponseCode,
    @Json(name = "message")
    val message: String?,
    @Json(name = "data_version")
    val dataVersion: String?
)
