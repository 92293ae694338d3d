package com.valhalla.api.models

import unnamed.FilterAction
import com.squareup.moshi.Json as JsonKey

/**
 * @param attributes Trace attribute names the action applies to.
 */
data class TraceAttributeFilterOptions(
    /* Trace attribute names the action applies to. */
    @param:JsonKey(name = "attributes") @property:JsonKey(name = "attributes") val attributes: List<Any>,
    @param:JsonKey(name = "action") @property:JsonKey(name = "action") val action: FilterAction
)
