package com.valhalla.config.models

/** Valhalla config `service_limits.bus` section. */
data class ServiceLimitsBus(
    @JvmField val maxDistance: Int?,
    @JvmField val maxLocations: Int?,
    @JvmField val maxMatrixDistance: Int?,
    @JvmField val maxMatrixLocationPairs: Int?
)
