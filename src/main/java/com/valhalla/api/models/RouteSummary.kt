package com.valhalla.api.models

import com.squareup.moshi.Json as JsonKey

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
    @param:JsonKey(name = "time") @property:JsonKey(name = "time") val time: Double,
    /* Estimated trip distance. */
    @param:JsonKey(name = "length") @property:JsonKey(name = "length") val length: Double,
    /* Minimum latitude of a bounding box containing the trip path. */
    @param:JsonKey(name = "min_lat") @property:JsonKey(name = "min_lat") val minLat: Double,
    /* Maximum latitude of a bounding box containing the trip path. */
    @param:JsonKey(name = "max_lat") @property:JsonKey(name = "max_lat") val maxLat: Double,
    /* Minimum longitude of a bounding box containing the trip path. */
    @param:JsonKey(name = "min_lon") @property:JsonKey(name = "min_lon") val minLon: Double,
    /* Maximum longitude of a bounding box containing the trip path. */
    @param:JsonKey(name = "max_lon") @property:JsonKey(name = "max_lon") val maxLon: Double
)
