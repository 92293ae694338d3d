package com.valhalla.api.models

import com.squareup.moshi.Json

/** Valhalla `costing_options`: options per costing model, keyed by the costing's name. */
data class CostingOptions(
    @Json(name = "truck") val truck: TruckCostingOptions?,
    @Json(name = "motor_scooter") val motorScooter: MotorScooterCostingOptions?
)
