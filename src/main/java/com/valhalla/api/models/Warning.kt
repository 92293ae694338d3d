package com.valhalla.api.models

import com.squareup.moshi.Json as FieldName

/**
 * Both fields are nullable; a warning may carry text, a code, or neither.
 */
data class Warning(
    @param:FieldName(name = "text")
    @property:FieldName(name = "text")
    val text: String?,
    @param:FieldName(name = "code")
    @property:FieldName(name = "code")
    val code: Int?,
)
