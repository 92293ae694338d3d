/*
 * Describes the body of a route request, which Moshi maps to and from the JSON keys given in each
 * @Json name. Only locations and costing are non-null, so they must always be set; every other
 * field is nullable and may be left null.
 */
package com.valhalla.api.models

import unnamed.Costing
import unnamed.DirectionsType
import unnamed.DistanceUnit
import com.squareup.moshi.Json
import unnamed.Language
import unnamed.OutputFormat
import unnamed.ShapeFormat

/**
 * avoidPolygons is nested three lists deep: each polygon is a list of points, and each point is a
 * list of Double values. avoidLocations uses the same RoutingWaypoint type as locations.
 */
data class RouteRequest (
    @Json(name = "locations") val locations: List<RoutingWaypoint>,
    @Json(name = "costing") val costing: Costing,
    @Json(name = "id") val id: String?,
    @Json(name = "costing_options") val costingOptions: CostingOptions?,
    @Json(name = "avoid_locations") val avoidLocations: List<RoutingWaypoint>?,
    @Json(name = "avoid_polygons") val avoidPolygons: List<List<List<Double>>>?,
    @Json(name = "units") val units: DistanceUnit?,
    @Json(name = "language") val language: Language?,
    @Json(name = "directions_type") val directionsType: DirectionsType?,
    @Json(name = "format") val format: OutputFormat?,
    @Json(name = "shape_format") val shapeFormat: ShapeFormat?,
    @Json(name = "banner_instructions") val bannerInstructions: Boolean?,
    @Json(name = "voice_instructions") val voiceInstructions: Boolean?,
    @Json(name = "alternates") val alternates: Int?,
    @Json(name = "elevation_interval") val elevationInterval: Double?,
)
