package com.valhalla.api.models

import com.squareup.moshi.Json

/**
 * Every field is nullable, so any option may be omitted from the request. Costs, penalties and
 * topSpeed are whole numbers, while the use* preferences, serviceFactor, height and width take
 * fractional values. Each @Json gives the snake_case key used on the wire. The three include*
 * flags and shortest and ignoreClosures are tri-state: true, false, or left unset when null.
 */
data class MotorScooterCostingOptions(
    @Json(name = "maneuver_penalty")
    val maneuverPenalty: Int?,
    @Json(name = "gate_cost")
    val gateCost: Int?,
    @Json(name = "gate_penalty")
    val gatePenalty: Int?,
    @Json(name = "country_crossing_cost")
    val countryCrossingCost: Int?,
    @Json(name = "country_crossing_penalty")
    val countryCrossingPenalty: Int?,
    @Json(name = "service_penalty")
    val servicePenalty: Int?,
    @Json(name = "service_factor")
    val serviceFactor: Double?,
    @Json(name = "use_living_streets")
    val useLivingStreets: Double?,
    @Json(name = "use_ferry")
    val useFerry: Double?,
    @Json(name = "destination_only_penalty")
    val destinationOnlyPenalty: Int?,
    @Json(name = "private_access_penalty")
    val privateAccessPenalty: Int?,
    @Json(name = "height")
    val height: Double?,
    @Json(name = "width")
    val width: Double?,
    @Json(name = "toll_booth_cost")
    val tollBoothCost: Int?,
    @Json(name = "toll_booth_penalty")
    val tollBoothPenalty: Int?,
    @Json(name = "ferry_cost")
    val ferryCost: Int?,
    @Json(name = "use_highways")
    val useHighways: Double?,
    @Json(name = "use_tolls")
    val useTolls: Double?,
    @Json(name = "use_tracks")
    val useTracks: Double?,
    @Json(name = "top_speed")
    val topSpeed: Int?,
    @Json(name = "shortest")
    val shortest: Boolean?,
    @Json(name = "ignore_closures")
    val ignoreClosures: Boolean?,
    @Json(name = "include_hov2")
    val includeHov2: Boolean?,
    @Json(name = "include_hov3")
    val includeHov3: Boolean?,
    @Json(name = "include_hot")
    val includeHot: Boolean?,
    @Json(name = "use_primary")
    val usePrimary: Double?,
    @Json(name = "use_hills")
    val useHills: Double?
)
