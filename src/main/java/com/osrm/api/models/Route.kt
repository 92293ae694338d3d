package com.osrm.api.models

import com.squareup.moshi.Json

/**
 * 
 * @param geometry A geometry object representing complete route.  Type depends on [RouteOverview] parameter.  For all formats except  GeoJSON, this is a DeflatedPolyline string. 
 */

data class Route (
        @Json(name = "distance")
        val distance: kotlin.Double?,
        @Json(name = "duration")
        val duration: kotlin.Double?,
        @Json(name = "geometry")
        val geometry: Any?,
        @Json(name = "weight")
        val weight: kotlin.Double?,
        @Json(name = "weight_name")
        val weightName: kotlin.String?,
        @Json(name = "legs")
        val legs: kotlin.collections.List<RouteLeg>?
)
