package com.valhalla.api.models

import com.squareup.moshi.Json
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
    @param:Json(name = "exclude_tunnel") @property:Json(name = "exclude_tunnel") val excludeTunnel: Boolean? = null,
    /* Whether the route excludes bridges; null leaves it unset. */
    @param:Json(name = "exclude_bridge") @property:Json(name = "exclude_bridge") val excludeBridge: Boolean? = null,
    /* Whether the route excludes ramps; null leaves it unset. */
    @param:Json(name = "exclude_ramp") @property:Json(name = "exclude_ramp") val excludeRamp: Boolean? = null,
    /* Whether the route excludes closures; null leaves it unset. */
    @param:Json(name = "exclude_closures") @property:Json(name = "exclude_closures") val excludeClosures: Boolean? = null,
    @param:Json(name = "min_road_class") @property:Json(name = "min_road_class") val minRoadClass: RoadClass? = null,
    @param:Json(name = "max_road_class") @property:Json(name = "max_road_class") val maxRoadClass: RoadClass? = null
)
