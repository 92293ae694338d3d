package com.valhalla.api.models

import com.squareup.moshi.Json as JsonName

/**
 * Every field is nullable, so any option may be omitted from the request. Costs, penalties and
 * topSpeed are whole numbers, while the use* preferences, serviceFactor, height and width take
 * fractional values. Each JsonName gives the snake_case key used on the wire. The three include*
 * flags and shortest and ignoreClosures are tri-state: true, false, or left unset when null.
 */
data class MotorScooterCostingOptions(
    @JsonName(name = "maneuver_penalty")
    val maneuverPenalty: Int?,
    @JsonName(name = "gate_cost")
    val gateCost: Int?,
    @JsonName(name = "gate_penalty")
    val gatePenalty: Int?,
    @JsonName(name = "country_crossing_cost")
    val countryCrossingCost: Int?,
    @JsonName(name = "country_crossing_penalty")
    val countryCrossingPenalty: Int?,
    @JsonName(name = "service_penalty")
    val servicePenalty: Int?,
    @JsonName(name = "service_factor")
    val serviceFactor: Double?,
    @JsonName(name = "use_living_streets")
    val useLivingStreets: Double?,
    @JsonName(name = "use_ferry")
    val useFerry: Double?,
    @JsonName(name = "destination_only_penalty")
    val destinationOnlyPenalty: Int?,
    @JsonName(name = "private_access_penalty")
    val privateAccessPenalty: Int?,
    @JsonName(name = "height")
    val height: Double?,
    @JsonName(name = "width")
    val width: Double?,
    @JsonName(name = "toll_booth_cost")
    val tollBoothCost: Int?,
    @JsonName(name = "toll_booth_penalty")
    val tollBoothPenalty: Int?,
    @JsonName(name = "ferry_cost")
    val ferryCost: Int?,
    @JsonName(name = "use_highways")
    val useHighways: Double?,
    @JsonName(name = "use_tolls")
    val useTolls: Double?,
    @JsonName(name = "use_tracks")
    val useTracks: Double?,
    @JsonName(name = "top_speed")
    val topSpeed: Int?,
    @JsonName(name = "shortest")
    val shortest: Boolean?,
    @JsonName(name = "ignore_closures")
    val ignoreClosures: Boolean?,
    @JsonName(name = "include_hov2")
    val includeHov2: Boolean?,
    @JsonName(name = "include_hov3")
    val includeHov3: Boolean?,
    @JsonName(name = "include_hot")
    val includeHot: Boolean?,
    @JsonName(name = "use_primary")
    val usePrimary: Double?,
    @JsonName(name = "use_hills")
    val useHills: Double?
)
