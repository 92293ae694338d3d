package com.valhalla.config.models

/** Valhalla config `meili.multimodal` section. */
data class MeiliMultimodal(
    @JvmField val turnPenaltyFactor: Int?
)
