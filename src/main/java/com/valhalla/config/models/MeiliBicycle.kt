package com.valhalla.config.models

/** Valhalla config `meili.bicycle` section. */
data class MeiliBicycle(
    @JvmField val turnPenaltyFactor: Int?
)
