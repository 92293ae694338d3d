package com.jalvorix.api.models

import unnamed.Costing
import unnamed.DirectionsType
import unnamed.DistanceUnits
import unnamed.JsonName
import unnamed.Language
import unnamed.OutputFormat
import unnamed.ShapeFormat

/**
 * Body of a route request; only locations and costing are required, and every nullable option left
 * null stays unset. avoidPolygons nests three lists: polygons, then their points, then each
 * point's coordinate numbers. alternates asks for extra routes, and elevationInterval sets the
 * spacing of elevation samples along the route.
 */
data class RouteRequest (
    @JsonName("locations") val locations: List<RoutingWaypoint>,
    @JsonName("costing") val costing: Costing,
    @JsonName("id") val id: String?,
    @JsonName("costing_options") val costingOptions: CostingOptions?,
    @JsonName("avoid_locations") val avoidLocations: List<RoutingWaypoint>?,
    @JsonName("avoid_polygons") val avoidPolygons: List<List<List<Double>>>?,
    @JsonName("units") val units: DistanceUnits?,
    @JsonName("language") val language: Language?,
    @JsonName("directions_type") val directionsType: DirectionsType?,
    @JsonName("format") val format: OutputFormat?,
    @JsonName("shape_format") val shapeFormat: ShapeFormat?,
    @JsonName("banner_instructions") val bannerInstructions: Boolean?,
    @JsonName("voice_instructions") val voiceInstructions: Boolean?,
    @JsonName("alternates") val alternates: Int?,
    @JsonName("elevation_interval") val elevationInterval: Double?,
)
