package com.valhalla.config.models

/** Valhalla config `loki` section: the location searcher. */
data class Loki(
    @JvmField val actions: List<String>?,
    @JvmField val logging: LokiLogging?,
    @JvmField val service: LokiService?,
    @JvmField val serviceDefaults: LokiServiceDefaults?,
    @JvmField val useConnectivity: Boolean?
)
