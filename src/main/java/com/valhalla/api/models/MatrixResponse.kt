package com.valhalla.api.models

import unnamed.DistanceUnit
import com.squareup.moshi.Json

/**
 * Each @Json maps a property to its snake_case wire key. The id and warnings fields are
 * nullable and may be absent; the other four are always required.
 */
data class MatrixResponse(
    @Json(name = "sources")
    val sources: List<Coordinate>,
    @Json(name = "targets")
    val targets: List<Coordinate>,
    @Json(name = "sources_to_targets")
    val sourcesToTargets: List<List<MatrixDistance>>,
    @Json(name = "units")
    val units: DistanceUnit,
    @Json(name = "id")
    val id: String?,
    @Json(name = "warnings")
    val warnings: List<Warning>?
)
