package com.valhalla.config.models

/** Valhalla config `service_limits.isochrone` section. */
data class ServiceLimitsIsochrone(
    @JvmField val maxContours: Int?,
    @JvmField val maxDistance: Int?,
    @JvmField val maxDistanceContour: Int?,
    @JvmField val maxLocations: Int?,
    @JvmField val maxTimeContour: Int?
)
