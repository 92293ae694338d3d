package com.valhalla.api.models

import com.squareup.moshi.Json as JsonKey
import unnamed.RoadClass

/**
 * @param excludeTunnel Whether the route excludes tunnels; null leaves it unset.
 * @param excludeBridge Whether the route excludes bridges; null leaves it unset.
 * @param excludeRamp Whether the route excludes ramps; null leaves it unset.
 * @param excludeClosures Whether the route excludes closures; null leaves it unset.
 * @param minRoadClass Minimum road class.
 * @param maxRoadClass Maximum road class.
 */
data class RoutingWaypointAllOfSearchFilter(
    /* Whether the route excludes tunnels; null leaves it unset. */
    @param:JsonKey(name = "exclude_tunnel") @property:JsonKey(name = "exclude_tunnel") val excludeTunnel: Boolean? = null,
    /* Whether the route excludes bridges; null leaves it unset. */
    @param:JsonKey(name = "exclude_bridge") @property:JsonKey(name = "exclude_bridge") val excludeBridge: Boolean? = null,
    /* Whether the route excludes ramps; null leaves it unset. */
    @param:JsonKey(name = "exclude_ramp") @property:JsonKey(name = "exclude_ramp") val excludeRamp: Boolean? = null,
    /* Whether the route excludes closures; null leaves it unset. */
    @param:JsonKey(name = "exclude_closures") @property:JsonKey(name = "exclude_closures") val excludeClosures: Boolean? = null,
    @param:JsonKey(name = "min_road_class") @property:JsonKey(name = "min_road_class") val minRoadClass: RoadClass? = null,
    @param:JsonKey(name = "max_road_class") @property:JsonKey(name = "max_road_class") val maxRoadClass: RoadClass? = null
)
