package com.valhalla.config.models

/** Valhalla config `odin` section: the narrative builder. */
data class Odin(
    @JvmField val logging: Logging?,
    @JvmField val markupFormatter: OdinMarkupFormatter?,
    @JvmField val service: OdinService?
)
