package com.valhalla.api.models

import com.squareup.moshi.Json

/**
 * @param time Estimated trip duration.
 * @param length Estimated trip distance.
 * @param minLat Minimum latitude of a bounding box containing the trip path.
 * @param maxLat Maximum latitude of a bounding box containing the trip path.
 * @param minLon Minimum longitude of a bounding box containing the trip path.
 * @param maxLon Maximum longitude of a bounding box containing the trip path.
 */
data class RouteSummary(
    /* Estimated trip duration. */
    @param:Json(name = "time") @property:Json(name = "time") val time: Double,
    /* Estimated trip distance. */
    @param:Json(name = "length") @property:Json(name = "length") val length: Double,
    /* Minimum latitude of a bounding box containing the trip path. */
    @param:Json(name = "min_lat") @property:Json(name = "min_lat") val minLat: Double,
    /* Maximum latitude of a bounding box containing the trip path. */
    @param:Json(name = "max_lat") @property:Json(name = "max_lat") val maxLat: Double,
    /* Minimum longitude of a bounding box containing the trip path. */
    @param:Json(name = "min_lon") @property:Json(name = "min_lon") val minLon: Double,
    /* Maximum longitude of a bounding box containing the trip path. */
    @param:Json(name = "max_lon") @property:Json(name = "max_lon") val maxLon: Double
)
