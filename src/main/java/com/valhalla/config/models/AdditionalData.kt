package com.valhalla.config.models

/** Valhalla config `additional_data` section: where elevation tiles are. */
data class AdditionalData(
    @JvmField val elevation: String?
)
