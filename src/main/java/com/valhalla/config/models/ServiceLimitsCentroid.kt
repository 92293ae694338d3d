package com.valhalla.config.models

/** Valhalla config `service_limits.centroid` section. */
data class ServiceLimitsCentroid(
    @JvmField val maxDistance: Int?,
    @JvmField val maxLocations: Int?
)
