package com.jalvorix.api.models

import unnamed.JsonName

/**
 * Top-level route reply; id carries back the request's optional id.
 */
data class RouteResponse (
    @JsonName("trip") val trip: RouteResponseTrip,
    @JsonName("id") val id: String?,
)
