package com.osrm.api.models

import com.squareup.moshi.Json

/**
 * 
 * @param distance Distance of each segment
 * @param duration Duration of each segment
 * @param datasources Datasource id for each segment
 * @param nodes OpenStreetMap node IDs
 * @param weight Weight of each segment based on selected weight profile
 * @param speed Speed of each segment (m/s)
 */

data class Annotation (
    @Json(name = "distance")
    val distance: kotlin.collections.List<kotlin.Double>?,
    @Json(name = "duration")
    val duration: kotlin.collections.List<kotlin.Double>?,
    @Json(name = "datasources")
    val datasources: kotlin.collections.List<kotlin.Int>?,
    @Json(name = "nodes")
    val nodes: kotlin.collections.List<kotlin.Long>?,
    @Json(name = "weight")
    val weight: kotlin.collections.List<kotlin.Double>?,
    @Json(name = "speed")
    val speed: kotlin.collections.List<kotlin.Double>?,
    @Json(name = "metadata")
    val metadata: AnnotationMetadata?
)
