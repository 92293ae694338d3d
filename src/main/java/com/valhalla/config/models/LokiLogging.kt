package com.valhalla.config.models

/** Valhalla config `loki.logging` section. */
data class LokiLogging(
    @JvmField val color: Boolean?,
    @JvmField val file: String?,
    @JvmField val longRequest: Int?,
    @JvmField val type: String?
)
