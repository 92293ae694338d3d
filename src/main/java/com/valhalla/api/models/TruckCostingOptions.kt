package com.valhalla.api.models

import com.squareup.moshi.Json

/**
 * Each property maps to the snake_case key named in its @Json annotation, on both the
 * constructor parameter and the property, so renaming a Kotlin property leaves the wire key
 * unchanged. Every field is nullable with no default, so callers must pass each one explicitly;
 * null leaves that option unset rather than sending zero or false. Counts and penalties are Int,
 * while preference weights such as useFerry, useHighways and useTolls and vehicle dimensions like
 * height, width, length, weight and axleLoad are Double, so fractional values survive only in
 * those. The Boolean flags shortest, ignoreClosures, includeHov2, includeHov3, includeHot and
 * hazmat are three-state: true, false or absent.
 */
data class TruckCostingOptions(
    @param:Json(name = "maneuver_penalty") @property:Json(name = "maneuver_penalty") val maneuverPenalty: Int?,
    @param:Json(name = "gate_cost") @property:Json(name = "gate_cost") val gateCost: Int?,
    @param:Json(name = "gate_penalty") @property:Json(name = "gate_penalty") val gatePenalty: Int?,
    @param:Json(name = "country_crossing_cost") @property:Json(name = "country_crossing_cost") val countryCrossingCost: Int?,
    @param:Json(name = "country_crossing_penalty") @property:Json(name = "country_crossing_penalty") val countryCrossingPenalty: Int?,
    @param:Json(name = "service_penalty") @property:Json(name = "service_penalty") val servicePenalty: Int?,
    @param:Json(name = "service_factor") @property:Json(name = "service_factor") val serviceFactor: Double?,
    @param:Json(name = "use_living_streets") @property:Json(name = "use_living_streets") val useLivingStreets: Double?,
    @param:Json(name = "use_ferry") @property:Json(name = "use_ferry") val useFerry: Double?,
    @param:Json(name = "destination_only_penalty") @property:Json(name = "destination_only_penalty") val destinationOnlyPenalty: Int?,
    @param:Json(name = "private_access_penalty") @property:Json(name = "private_access_penalty") val privateAccessPenalty: Int?,
    @param:Json(name = "height") @property:Json(name = "height") val height: Double?,
    @param:Json(name = "width") @property:Json(name = "width") val width: Double?,
    @param:Json(name = "toll_booth_cost") @property:Json(name = "toll_booth_cost") val tollBoothCost: Int?,
    @param:Json(name = "toll_booth_penalty") @property:Json(name = "toll_booth_penalty") val tollBoothPenalty: Int?,
    @param:Json(name = "ferry_cost") @property:Json(name = "ferry_cost") val ferryCost: Int?,
    @param:Json(name = "use_highways") @property:Json(name = "use_highways") val useHighways: Double?,
    @param:Json(name = "use_tolls") @property:Json(name = "use_tolls") val useTolls: Double?,
    @param:Json(name = "use_tracks") @property:Json(name = "use_tracks") val useTracks: Double?,
    @param:Json(name = "top_speed") @property:Json(name = "top_speed") val topSpeed: Int?,
    @param:Json(name = "shortest") @property:Json(name = "shortest") val shortest: Boolean?,
    @param:Json(name = "ignore_closures") @property:Json(name = "ignore_closures") val ignoreClosures: Boolean?,
    @param:Json(name = "include_hov2") @property:Json(name = "include_hov2") val includeHov2: Boolean?,
    @param:Json(name = "include_hov3") @property:Json(name = "include_hov3") val includeHov3: Boolean?,
    @param:Json(name = "include_hot") @property:Json(name = "include_hot") val includeHot: Boolean?,
    @param:Json(name = "length") @property:Json(name = "length") val length: Double?,
    @param:Json(name = "weight") @property:Json(name = "weight") val weight: Double?,
    @param:Json(name = "axle_load") @property:Json(name = "axle_load") val axleLoad: Double?,
    @param:Json(name = "hazmat") @property:Json(name = "hazmat") val hazmat: Boolean?
)
