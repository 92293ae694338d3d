package com.valhalla.config.models

/** Valhalla config `meili.auto` section. */
data class MeiliAuto(
    @JvmField val searchRadius: Int?,
    @JvmField val turnPenaltyFactor: Int?
)
