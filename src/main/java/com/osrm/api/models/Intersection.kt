package com.osrm.api.models

import com.squareup.moshi.Json

/**
 * 
 * @param location [longitude, latitude] coordinate
 * @param bearings Bearings before crossing
 * @param classes Intersection classes, such as tollway or restricted
 * @param entry Array of bool values indicating which entries  are possible to enter.
 * @param in Index of incoming bearing in `bearings` array.
 * @param out Index of outgoing bearing in `bearings` array.
 */

data class Intersection (
    @Json(name = "location")
    val location: kotlin.collections.List<kotlin.Double>?,
    @Json(name = "bearings")
    val bearings: kotlin.collections.List<kotlin.Int>?,
    @Json(name = "classes")
    val classes: kotlin.collections.List<kotlin.String>?,
    @Json(name = "entry")
    val entry: kotlin.collections.List<kotlin.Boolean>?,
    @Json(name = "in")
    val `in`: kotlin.Int?,
    @Json(name = "out")
    val `out`: kotlin.Int?,
    @Json(name = "lanes")
    val lanes: kotlin.collections.List<Lane>?
)
