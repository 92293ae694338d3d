package com.valhalla.config.models

/** Valhalla config `meili.default` section: map matching defaults. */
data class MeiliDefault(
    @JvmField val beta: Int?,
    @JvmField val breakageDistance: Int?,
    @JvmField val geometry: Boolean?,
    @JvmField val gpsAccuracy: Int?,
    @JvmField val interpolationDistance: Int?,
    @JvmField val maxRouteDistanceFactor: Int?,
    @JvmField val maxRouteTimeFactor: Int?,
    @JvmField val maxSearchRadius: Int?,
    @JvmField val route: Boolean?,
    @JvmField val searchRadius: Int?,
    @JvmField val sigmaZ: Double?,
    @JvmField val turnPenaltyFactor: Int?
)
