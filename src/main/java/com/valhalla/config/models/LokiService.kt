package com.valhalla.config.models

/** Valhalla config `loki.service` section. */
data class LokiService(
    @JvmField val proxy: String?
)
