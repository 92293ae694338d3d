package com.valhalla.config.models

/** Valhalla config `odin.service` section. */
data class OdinService(
    @JvmField val proxy: String?
)
