package com.valhalla.config.models

/** Valhalla config `loki.service_defaults` section: defaults for request locations. */
data class LokiServiceDefaults(
    @JvmField val headingTolerance: Int?,
    @JvmField val minimumReachability: Int?,
    @JvmField val mvtCacheMinZoom: Int?,
    @JvmField val mvtMinZoomRoadClass: List<Int>?,
    @JvmField val nodeSnapTolerance: Int?,
    @JvmField val radius: Int?,
    @JvmField val searchCutoff: Int?,
    @JvmField val streetSideMaxDistance: Int?,
    @JvmField val streetSideTolerance: Int?
)
