package com.valhalla.config.models

/** Valhalla config `thor.logging` section. */
data class ThorLogging(
    @JvmField val color: Boolean?,
    @JvmField val file: String?,
    @JvmField val longRequest: Int?,
    @JvmField val type: String?
)
