package com.valhalla.api.models

import unnamed.FilterAction
import com.squareup.moshi.Json

/**
 * @param attributes Trace attribute names the action applies to.
 */
data class TraceAttributeFilterOptions(
    /* Trace attribute names the action applies to. */
    @param:Json(name = "attributes") @property:Json(name = "attributes") val attributes: List<Any>,
    @param:Json(name = "action") @property:Json(name = "action") val action: FilterAction
)
