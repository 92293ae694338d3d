package com.valhalla.config.models

/** Valhalla config `statsd` section. */
data class Statsd(
    @JvmField val port: Int?,
    @JvmField val prefix: String?
)
