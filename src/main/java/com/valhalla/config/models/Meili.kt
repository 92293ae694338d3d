package com.valhalla.config.models

/** Valhalla config `meili` section: the map matcher. */
data class Meili(
    @JvmField val auto: MeiliAuto?,
    @JvmField val bicycle: MeiliBicycle?,
    @JvmField val customizable: List<String>?,
    @JvmField val default: MeiliDefault?,
    @JvmField val grid: MeiliGrid?,
    @JvmField val logging: Logging?,
    @JvmField val mode: String?,
    @JvmField val multimodal: MeiliMultimodal?,
    @JvmField val pedestrian: MeiliPedestrian?,
    @JvmField val service: MeiliService?,
    @JvmField val verbose: Boolean?
)
