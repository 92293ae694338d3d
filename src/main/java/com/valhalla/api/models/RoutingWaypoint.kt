package com.valhalla.api.models

import com.squareup.moshi.Json as JsonKey
import unnamed.PreferredSide
import unnamed.WaypointType

/**
 * @param lat Latitude
 * @param lon Longitude
 * @param heading Optional heading at the location.
 * @param headingTolerance Tolerance of the direction of travel from the original heading.
 * @param minimumReachability Minimum number of nodes required to return a candidate on the road network.
 * @param radius Radius within which edges will be considered to be candidate edges.
 * @param rankCandidates Whether to rank candidate edges or to simply take the closest one.
 * @param preferredSide Preferred side of the street to generate the route.
 * @param nodeSnapTolerance Tolerance for snapping to the road end node.
 * @param streetSideTolerance Tolerance for determining the correct side of the street.
 * @param streetSideMaxDistance Maximum distance penalty used to correct the street side.
 */
data class RoutingWaypoint(
    /* Latitude */
    @param:JsonKey(name = "lat") @property:JsonKey(name = "lat") val lat: Double,
    /* Longitude */
    @param:JsonKey(name = "lon") @property:JsonKey(name = "lon") val lon: Double,
    @param:JsonKey(name = "type") @property:JsonKey(name = "type") val type: WaypointType? = null,
    /* Optional heading at the location. */
    @param:JsonKey(name = "heading") @property:JsonKey(name = "heading") val heading: Int? = null,
    /* Tolerance of the direction of travel from the original heading. */
    @param:JsonKey(name = "heading_tolerance") @property:JsonKey(name = "heading_tolerance") val headingTolerance: Int? = null,
    /* Minimum number of nodes required to return a candidate on the road network. */
    @param:JsonKey(name = "minimum_reachability") @property:JsonKey(name = "minimum_reachability") val minimumReachability: Int? = null,
    /* Radius within which edges will be considered to be candidate edges. */
    @param:JsonKey(name = "radius") @property:JsonKey(name = "radius") val radius: Int? = null,
    /* Whether to rank candidate edges or to simply take the closest one. */
    @param:JsonKey(name = "rank_candidates") @property:JsonKey(name = "rank_candidates") val rankCandidates: Boolean? = null,
    /* Preferred side of the street to generate the route. */
    @param:JsonKey(name = "preferred_side") @property:JsonKey(name = "preferred_side") val preferredSide: PreferredSide? = null,
    /* Tolerance for snapping to the road end node. */
    @param:JsonKey(name = "node_snap_tolerance") @property:JsonKey(name = "node_snap_tolerance") val nodeSnapTolerance: Int? = null,
    /* Tolerance for determining the correct side of the street. */
    @param:JsonKey(name = "street_side_tolerance") @property:JsonKey(name = "street_side_tolerance") val streetSideTolerance: Int? = null,
    /* Maximum distance penalty used to correct the street side. */
    @param:JsonKey(name = "street_side_max_distance") @property:JsonKey(name = "street_side_max_distance") val streetSideMaxDistance: Int? = null,
    @param:JsonKey(name = "search_filter") @property:JsonKey(name = "search_filter") val searchFilter: RoutingWaypointAllOfSearchFilter? = null
)
