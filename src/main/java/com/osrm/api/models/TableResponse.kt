/*
 * Moshi model of a table response holding nested duration and distance matrices alongside source
 * and destination waypoint lists.
 */
package com.osrm.api.models

import com.squareup.moshi.Json
import unnamed.RouteResponseCode

/**
 * Only code is non-nullable, so a payload lacking it fails to parse while any other absent key
 * becomes null; each matrix is a list of rows, with no check that rows share a length.
 */
data class TableResponse(
    @Json(name = "code") val code: RouteResponseCode,
    @Json(name = "message") val message: String?,
    @Json(name = "data_version") val dataVersion: String?,
    @Json(name = "durations") val durations: List<List<Double>>?,
    @Json(name = "distances") val distances: List<List<Double>>?,
    @Json(name = "sources") val sources: List<Waypoint>?,
    @Json(name = "destinations") val destinations: List<Waypoint>?,
    @Json(name = "fallback_speed_cells") val fallbackSpeedCells: List<List<Int>>?
)
