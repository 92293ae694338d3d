package com.osrm.api.models

import com.squareup.moshi.Json
import unnamed.RouteResponseCode

/**
 * Common object - present in all response objects
 */

data class ModelApiResponse (
    @Json(name = "code")
    val code: RouteResponseCode,
    @Json(name = "message")
    val message: String?,
    @Json(name = "data_version")
    val dataVersion: String?
)
