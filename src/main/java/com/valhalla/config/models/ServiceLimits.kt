package com.valhalla.config.models

/** Valhalla config `service_limits` section: per-costing and per-action request limits. */
data class ServiceLimits(
    @JvmField val allowHardExclusions: Boolean?,
    @JvmField val auto: ServiceLimitsAuto?,
    @JvmField val bicycle: ServiceLimitsBicycle?,
    @JvmField val bikeshare: ServiceLimitsBicycle?,
    @JvmField val bus: ServiceLimitsBus?,
    @JvmField val centroid: ServiceLimitsCentroid?,
    @JvmField val hierarchyLimits: Any?,
    @JvmField val isochrone: ServiceLimitsIsochrone?,
    @JvmField val maxAlternates: Int?,
    @JvmField val maxDistanceDisableHierarchyCulling: Int?,
    @JvmField val maxExcludeLocations: Int?,
    @JvmField val maxExcludePolygonsLength: Int?,
    @JvmField val maxLinearCostEdges: Int?,
    @JvmField val maxRadius: Int?,
    @JvmField val maxReachability: Int?,
    @JvmField val maxTimedepDistance: Int?,
    @JvmField val maxTimedepDistanceMatrix: Int?,
    @JvmField val minResample: Int?,
    @JvmField val motorScooter: ServiceLimitsBicycle?,
    @JvmField val motorcycle: ServiceLimitsBicycle?,
    @JvmField val multimodal: ServiceLimitsMultimodal?,
    @JvmField val pedestrian: ServiceLimitsPedestrian?,
    @JvmField val skadi: ServiceLimitsSkadi?,
    @JvmField val status: ServiceLimitsStatus?,
    @JvmField val taxi: ServiceLimitsAuto?,
    @JvmField val trace: ServiceLimitsTrace?,
    @JvmField val transit: ServiceLimitsBicycle?,
    @JvmField val truck: ServiceLimitsAuto?
)
