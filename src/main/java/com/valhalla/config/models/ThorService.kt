package com.valhalla.config.models

/** Valhalla config `thor.service` section. */
data class ThorService(
    @JvmField val proxy: String?
)
