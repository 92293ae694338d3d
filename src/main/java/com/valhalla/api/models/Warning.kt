/*
 * Holds a warning's text and numeric code; both are nullable, so either may be absent.
 */
package com.valhalla.api.models

import com.squareup.moshi.Json

data class Warning(
    @param:Json(name = "text")
    @property:Json(name = "text")
    val text: String?,
    @param:Json(name = "code")
    @property:Json(name = "code")
    val code: Int?,
)
