package com.osrm.api.models

import com.squareup.moshi.Json

/** Metadata of an OSRM-style annotation: the names of the data sources it indexes. */
data class AnnotationMetadata(
    @Json(name = "datasource_names") val datasourceNames: List<String>?
)
