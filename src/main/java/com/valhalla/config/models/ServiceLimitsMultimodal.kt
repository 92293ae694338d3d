package com.valhalla.config.models

/** Valhalla config `service_limits.multimodal` section. */
data class ServiceLimitsMultimodal(
    @JvmField val maxDistance: Int?,
    @JvmField val maxLocations: Int?,
    @JvmField val maxMatrixDistance: Int?,
    @JvmField val maxMatrixLocationPairs: Int?
)
