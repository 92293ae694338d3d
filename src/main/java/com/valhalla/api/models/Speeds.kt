package com.valhalla.api.models

import com.squareup.moshi.Json as JsonKey
import unnamed.SpeedType

/**
 * @param predicted Whether a predicted speed is used.
 * @param constrainedFlow Constrained flow speed.
 * @param freeFlow Free flow speed.
 * @param default Default speed.
 */
data class Speeds(
    /* Whether a predicted speed is used. */
    @param:JsonKey(name = "predicted") @property:JsonKey(name = "predicted") val predicted: Boolean? = null,
    /* Constrained flow speed. */
    @param:JsonKey(name = "constrained_flow") @property:JsonKey(name = "constrained_flow") val constrainedFlow: Int? = null,
    /* Free flow speed. */
    @param:JsonKey(name = "free_flow") @property:JsonKey(name = "free_flow") val freeFlow: Int? = null,
    @param:JsonKey(name = "type") @property:JsonKey(name = "type") val type: SpeedType? = null,
    @param:JsonKey(name = "default") @property:JsonKey(name = "default") val default: Int? = null
)
