package com.valhalla.config.models

/** Valhalla config `odin.markup_formatter` section. */
data class OdinMarkupFormatter(
    @JvmField val markupEnabled: Boolean?,
    @JvmField val phonemeFormat: String?
)
