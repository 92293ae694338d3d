package com.valhalla.api.models

import com.squareup.moshi.Json as FieldName

/**
 * All three fields are non-null, so a response missing any of these keys cannot be built.
 */
data class TzResponse(
    @param:FieldName(name = "tz_id") @property:FieldName(name = "tz_id") val tzId: String,

    @param:FieldName(name = "base_utc_offset") @property:FieldName(name = "base_utc_offset") val baseUtcOffset: Int,

    @param:FieldName(name = "dst_offset") @property:FieldName(name = "dst_offset") val dstOffset: Int,
)
