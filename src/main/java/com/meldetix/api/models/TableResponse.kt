package com.meldetix.api.models

import unnamed.JsonName
import unnamed.TableResponseCode

/**
 * Durations and distances are row-per-source matrices, so indexing is [source][destination];
 * either matrix may be null when not requested or on failure.
 */
data class TableResponse(
    @JsonName("code") val code: TableResponseCode,
    @JsonName("message") val message: String?,
    @JsonName("data_version") val dataVersion: String?,
    @JsonName("durations") val durations: List<List<Double>>?,
    @JsonName("distances") val distances: List<List<Double>>?,
    @JsonName("sources") val sources: List<Waypoint>?,
    @JsonName("destinations") val destinations: List<Waypoint>?,
    @JsonName("fallback_speed_cells") val fallbackSpeedCells: List<List<Int>>?
)
