package com.osrm.api.models

import com.squareup.moshi.Json

/**
 * 
 * @param indications Lane indications set
 * @param valid Lane is able to follow the route. Multiple lanes could be valid when staying on the road or turning.
 */
data class Lane (
        @Json(name = "indications")
        val indications: kotlin.collections.List<String>?,
        @Json(name = "valid")
        val valid: kotlin.Boolean?
)
