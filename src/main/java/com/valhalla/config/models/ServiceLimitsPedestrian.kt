package com.valhalla.config.models

/** Valhalla config `service_limits.pedestrian` section. */
data class ServiceLimitsPedestrian(
    @JvmField val maxDistance: Int?,
    @JvmField val maxLocations: Int?,
    @JvmField val maxMatrixDistance: Int?,
    @JvmField val maxMatrixLocationPairs: Int?,
    @JvmField val maxTransitWalkingDistance: Int?,
    @JvmField val minTransitWalkingDistance: Int?
)
