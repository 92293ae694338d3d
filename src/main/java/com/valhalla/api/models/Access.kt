package com.valhalla.api.models

import com.squareup.moshi.Json

/**
 * Each flag carries @Json on both the constructor parameter and the property, so the JSON key is
 * found whichever one the parser reads. Every flag is nullable, so an absent key stays null and is
 * not taken as false. The HOV key is uppercase, unlike the rest.
 */
data class Access(
    @param:Json(name = "golf_cart") @property:Json(name = "golf_cart")
    val golfCart: Boolean?,
    @param:Json(name = "wheelchair") @property:Json(name = "wheelchair")
    val wheelchair: Boolean?,
    @param:Json(name = "taxi") @property:Json(name = "taxi")
    val taxi: Boolean?,
    @param:Json(name = "HOV") @property:Json(name = "HOV")
    val HOV: Boolean?,
    @param:Json(name = "truck") @property:Json(name = "truck")
    val truck: Boolean?,
    @param:Json(name = "emergency") @property:Json(name = "emergency")
    val emergency: Boolean?,
    @param:Json(name = "pedestrian") @property:Json(name = "pedestrian")
    val pedestrian: Boolean?,
    @param:Json(name = "car") @property:Json(name = "car")
    val car: Boolean?,
    @param:Json(name = "bus") @property:Json(name = "bus")
    val bus: Boolean?,
    @param:Json(name = "bicycle") @property:Json(name = "bicycle")
    val bicycle: Boolean?,
    @param:Json(name = "motorcycle") @property:Json(name = "motorcycle")
    val motorcycle: Boolean?,
    @param:Json(name = "moped") @property:Json(name = "moped")
    val moped: Boolean?
)
