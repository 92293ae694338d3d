package com.valhalla.api.models

import com.squareup.moshi.Json
import unnamed.SpeedType

/**
 * @param predicted Whether a predicted speed is used.
 * @param constrainedFlow Constrained flow speed.
 * @param freeFlow Free flow speed.
 * @param default Default speed.
 */
data class Speeds(
    /* Whether a predicted speed is used. */
    @param:Json(name = "predicted") @property:Json(name = "predicted") val predicted: Boolean? = null,
    /* Constrained flow speed. */
    @param:Json(name = "constrained_flow") @property:Json(name = "constrained_flow") val constrainedFlow: Int? = null,
    /* Free flow speed. */
    @param:Json(name = "free_flow") @property:Json(name = "free_flow") val freeFlow: Int? = null,
    @param:Json(name = "type") @property:Json(name = "type") val type: SpeedType? = null,
    @param:Json(name = "default") @property:Json(name = "default") val default: Int? = null
)
