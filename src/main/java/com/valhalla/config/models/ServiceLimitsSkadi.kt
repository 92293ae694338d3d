package com.valhalla.config.models

/** Valhalla config `service_limits.skadi` section: elevation limits. */
data class ServiceLimitsSkadi(
    @JvmField val maxShape: Int?,
    @JvmField val minResample: Int?
)
