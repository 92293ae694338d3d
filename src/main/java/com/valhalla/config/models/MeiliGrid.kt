package com.valhalla.config.models

/** Valhalla config `meili.grid` section. */
data class MeiliGrid(
    @JvmField val cacheSize: Int?,
    @JvmField val size: Int?
)
