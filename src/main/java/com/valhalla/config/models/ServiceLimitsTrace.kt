package com.valhalla.config.models

/** Valhalla config `service_limits.trace` section: map matching limits. */
data class ServiceLimitsTrace(
    @JvmField val maxAlternates: Int?,
    @JvmField val maxAlternatesShape: Int?,
    @JvmField val maxDistance: Int?,
    @JvmField val maxGpsAccuracy: Int?,
    @JvmField val maxSearchRadius: Int?,
    @JvmField val maxShape: Int?
)
