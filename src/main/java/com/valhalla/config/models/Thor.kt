package com.valhalla.config.models

/** Valhalla config `thor` section: the path finder; unset sub-sections are null. */
data class Thor(
    @JvmField val bidirectionalAstar: Any?,
    @JvmField val clearReservedMemory: Boolean?,
    @JvmField val costmatrix: Any?,
    @JvmField val extendedSearch: Boolean?,
    @JvmField val logging: ThorLogging?,
    @JvmField val maxReservedLabelsCountAstar: Int?,
    @JvmField val maxReservedLabelsCountBidirAstar: Int?,
    @JvmField val maxReservedLabelsCountBidirDijkstras: Int?,
    @JvmField val maxReservedLabelsCountDijkstras: Int?,
    @JvmField val service: ThorService?,
    @JvmField val sourceToTargetAlgorithm: String?,
    @JvmField val timedistancematrix: Any?
)
