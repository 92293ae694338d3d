package com.valhalla.api.models

import unnamed.DistanceUnit
import com.squareup.moshi.Json as JsonName

/**
 * Each JsonName maps a property to its snake_case wire key. The id and warnings fields are
 * nullable and may be absent; the other four are always required.
 */
data class MatrixResponse(
    @JsonName(name = "sources")
    val sources: List<Coordinate>,
    @JsonName(name = "targets")
    val targets: List<Coordinate>,
    @JsonName(name = "sources_to_targets")
    val sourcesToTargets: List<List<MatrixDistance>>,
    @JsonName(name = "units")
    val units: DistanceUnit,
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "warnings")
    val warnings: List<Warning>?
)
