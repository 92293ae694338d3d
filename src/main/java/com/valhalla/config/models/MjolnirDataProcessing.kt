package com.valhalla.config.models

/** Valhalla config `mjolnir.data_processing` section: tile building switches. */
data class MjolnirDataProcessing(
    @JvmField val allowAltName: Boolean?,
    @JvmField val applyCountryOverrides: Boolean?,
    @JvmField val gridDivisionsWithinTile: Int?,
    @JvmField val inferInternalIntersections: Boolean?,
    @JvmField val inferTurnChannels: Boolean?,
    @JvmField val scanTar: Boolean?,
    @JvmField val useAdminDb: Boolean?,
    @JvmField val useDirectionOnWays: Boolean?,
    @JvmField val useRestArea: Boolean?,
    @JvmField val useUrbanTag: Boolean?
)
