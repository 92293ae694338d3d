package com.valhalla.api.models

import com.squareup.moshi.Json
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
    @param:Json(name = "lat") @property:Json(name = "lat") val lat: Double,
    /* Longitude */
    @param:Json(name = "lon") @property:Json(name = "lon") val lon: Double,
    @param:Json(name = "type") @property:Json(name = "type") val type: WaypointType? = null,
    /* Optional heading at the location. */
    @param:Json(name = "heading") @property:Json(name = "heading") val heading: Int? = null,
    /* Tolerance of the direction of travel from the original heading. */
    @param:Json(name = "heading_tolerance") @property:Json(name = "heading_tolerance") val headingTolerance: Int? = null,
    /* Minimum number of nodes required to return a candidate on the road network. */
    @param:Json(name = "minimum_reachability") @property:Json(name = "minimum_reachability") val minimumReachability: Int? = null,
    /* Radius within which edges will be considered to be candidate edges. */
    @param:Json(name = "radius") @property:Json(name = "radius") val radius: Int? = null,
    /* Whether to rank candidate edges or to simply take the closest one. */
    @param:Json(name = "rank_candidates") @property:Json(name = "rank_candidates") val rankCandidates: Boolean? = null,
    /* Preferred side of the street to generate the route. */
    @param:Json(name = "preferred_side") @property:Json(name = "preferred_side") val preferredSide: PreferredSide? = null,
    /* Tolerance for snapping to the road end node. */
    @param:Json(name = "node_snap_tolerance") @property:Json(name = "node_snap_tolerance") val nodeSnapTolerance: Int? = null,
    /* Tolerance for determining the correct side of the street. */
    @param:Json(name = "street_side_tolerance") @property:Json(name = "street_side_tolerance") val streetSideTolerance: Int? = null,
    /* Maximum distance penalty used to correct the street side. */
    @param:Json(name = "street_side_max_distance") @property:Json(name = "street_side_max_distance") val streetSideMaxDistance: Int? = null,
    @param:Json(name = "search_filter") @property:Json(name = "search_filter") val searchFilter: RoutingWaypointAllOfSearchFilter? = null
)
