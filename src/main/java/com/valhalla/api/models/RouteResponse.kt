/*
 * A Valhalla route reply as Moshi maps it: one trip, optional id.
 */
package com.valhalla.api.models

import com.squareup.moshi.Json

data class RouteResponse (
    @Json(name = "trip") val trip: RouteResponseTrip,
    @Json(name = "id") val id: String?,
)
