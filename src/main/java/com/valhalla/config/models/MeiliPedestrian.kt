package com.valhalla.config.models

/** Valhalla config `meili.pedestrian` section. */
data class MeiliPedestrian(
    @JvmField val searchRadius: Int?,
    @JvmField val turnPenaltyFactor: Int?
)
