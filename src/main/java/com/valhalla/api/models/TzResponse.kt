/*
 * Carries a zone ID plus base UTC and DST offsets, all non-null, each bound to its snake_case JSON
 * key.
 */
package com.valhalla.api.models

import com.squareup.moshi.Json

data class TzResponse(
    @param:Json(name = "tz_id") @property:Json(name = "tz_id") val tzId: String,

    @param:Json(name = "base_utc_offset") @property:Json(name = "base_utc_offset") val baseUtcOffset: Int,

    @param:Json(name = "dst_offset") @property:Json(name = "dst_offset") val dstOffset: Int,
)
