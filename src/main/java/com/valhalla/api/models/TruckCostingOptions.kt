package com.valhalla.api.models

import com.squareup.moshi.Json as FieldName

/**
 * Each property maps to the snake_case key named in its FieldName annotation, on both the
 * constructor parameter and the property, so renaming a Kotlin property leaves the wire key
 * unchanged. Every field is nullable with no default, so callers must pass each one explicitly;
 * null leaves that option unset rather than sending zero or false. Counts and penalties are Int,
 * while preference weights such as useFerry, useHighways and useTolls and vehicle dimensions like
 * height, width, length, weight and axleLoad are Double, so fractional values survive only in
 * those. The Boolean flags shortest, ignoreClosures, includeHov2, includeHov3, includeHot and
 * hazmat are three-state: true, false or absent.
 */
data class TruckCostingOptions(
    @param:FieldName(name = "maneuver_penalty") @property:FieldName(name = "maneuver_penalty") val maneuverPenalty: Int?,
    @param:FieldName(name = "gate_cost") @property:FieldName(name = "gate_cost") val gateCost: Int?,
    @param:FieldName(name = "gate_penalty") @property:FieldName(name = "gate_penalty") val gatePenalty: Int?,
    @param:FieldName(name = "country_crossing_cost") @property:FieldName(name = "country_crossing_cost") val countryCrossingCost: Int?,
    @param:FieldName(name = "country_crossing_penalty") @property:FieldName(name = "country_crossing_penalty") val countryCrossingPenalty: Int?,
    @param:FieldName(name = "service_penalty") @property:FieldName(name = "service_penalty") val servicePenalty: Int?,
    @param:FieldName(name = "service_factor") @property:FieldName(name = "service_factor") val serviceFactor: Double?,
    @param:FieldName(name = "use_living_streets") @property:FieldName(name = "use_living_streets") val useLivingStreets: Double?,
    @param:FieldName(name = "use_ferry") @property:FieldName(name = "use_ferry") val useFerry: Double?,
    @param:FieldName(name = "destination_only_penalty") @property:FieldName(name = "destination_only_penalty") val destinationOnlyPenalty: Int?,
    @param:FieldName(name = "private_access_penalty") @property:FieldName(name = "private_access_penalty") val privateAccessPenalty: Int?,
    @param:FieldName(name = "height") @property:FieldName(name = "height") val height: Double?,
    @param:FieldName(name = "width") @property:FieldName(name = "width") val width: Double?,
    @param:FieldName(name = "toll_booth_cost") @property:FieldName(name = "toll_booth_cost") val tollBoothCost: Int?,
    @param:FieldName(name = "toll_booth_penalty") @property:FieldName(name = "toll_booth_penalty") val tollBoothPenalty: Int?,
    @param:FieldName(name = "ferry_cost") @property:FieldName(name = "ferry_cost") val ferryCost: Int?,
    @param:FieldName(name = "use_highways") @property:FieldName(name = "use_highways") val useHighways: Double?,
    @param:FieldName(name = "use_tolls") @property:FieldName(name = "use_tolls") val useTolls: Double?,
    @param:FieldName(name = "use_tracks") @property:FieldName(name = "use_tracks") val useTracks: Double?,
    @param:FieldName(name = "top_speed") @property:FieldName(name = "top_speed") val topSpeed: Int?,
    @param:FieldName(name = "shortest") @property:FieldName(name = "shortest") val shortest: Boolean?,
    @param:FieldName(name = "ignore_closures") @property:FieldName(name = "ignore_closures") val ignoreClosures: Boolean?,
    @param:FieldName(name = "include_hov2") @property:FieldName(name = "include_hov2") val includeHov2: Boolean?,
    @param:FieldName(name = "include_hov3") @property:FieldName(name = "include_hov3") val includeHov3: Boolean?,
    @param:FieldName(name = "include_hot") @property:FieldName(name = "include_hot") val includeHot: Boolean?,
    @param:FieldName(name = "length") @property:FieldName(name = "length") val length: Double?,
    @param:FieldName(name = "weight") @property:FieldName(name = "weight") val weight: Double?,
    @param:FieldName(name = "axle_load") @property:FieldName(name = "axle_load") val axleLoad: Double?,
    @param:FieldName(name = "hazmat") @property:FieldName(name = "hazmat") val hazmat: Boolean?
)
