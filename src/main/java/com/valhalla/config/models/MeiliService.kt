package com.valhalla.config.models

/** Valhalla config `meili.service` section. */
data class MeiliService(
    @JvmField val proxy: String?
)
