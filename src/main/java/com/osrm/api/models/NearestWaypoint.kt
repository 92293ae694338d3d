package com.osrm.api.models

import com.squareup.moshi.Json

/**
 * 
 * @param name Name of the street the coordinate snapped to
 * @param location [longitude, latitude] coordinate
 * @param distance Distance in meters from the input location
 * @param hint Unique internal identifier of the segment.
 * @param nodes The OSM node IDs.
 */

data class NearestWaypoint (
        @Json(name = "name")
        val name: kotlin.String?,
        @Json(name = "location")
        val location: kotlin.collections.List<kotlin.Double>?,
        @Json(name = "distance")
        val distance: kotlin.Double?,
        @Json(name = "hint")
        val hint: kotlin.String?,
        @Json(name = "nodes")
        val nodes: kotlin.collections.List<kotlin.Long>?
)
