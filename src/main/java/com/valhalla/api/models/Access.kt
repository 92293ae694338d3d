package com.valhalla.api.models

import com.squareup.moshi.Json as f21

/**
 * Each flag carries f21 on both the constructor parameter and the property, so the JSON key is
 * found whichever one the parser reads. Every flag is nullable, so an absent key stays null and is
 * not taken as false. The HOV key is uppercase, unlike the rest.
 */
data class Access(
    @param:f21(name = "golf_cart") @property:f21(name = "golf_cart")
    val golfCart: Boolean?,
    @param:f21(name = "wheelchair") @property:f21(name = "wheelchair")
    val wheelchair: Boolean?,
    @param:f21(name = "taxi") @property:f21(name = "taxi")
    val taxi: Boolean?,
    @param:f21(name = "HOV") @property:f21(name = "HOV")
    val HOV: Boolean?,
    @param:f21(name = "truck") @property:f21(name = "truck")
    val truck: Boolean?,
    @param:f21(name = "emergency") @property:f21(name = "emergency")
    val emergency: Boolean?,
    @param:f21(name = "pedestrian") @property:f21(name = "pedestrian")
    val pedestrian: Boolean?,
    @param:f21(name = "car") @property:f21(name = "car")
    val car: Boolean?,
    @param:f21(name = "bus") @property:f21(name = "bus")
    val bus: Boolean?,
    @param:f21(name = "bicycle") @property:f21(name = "bicycle")
    val bicycle: Boolean?,
    @param:f21(name = "motorcycle") @property:f21(name = "motorcycle")
    val motorcycle: Boolean?,
    @param:f21(name = "moped") @property:f21(name = "moped")
    val moped: Boolean?
)
